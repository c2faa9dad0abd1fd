// Stand-in for the leefeng date picker's PickerTextView (library not served): a wheel row that shows its text in the
// selected colour while it sits in the middle of its list, and in the plain colour elsewhere.
package top.leefeng.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PickerTextView extends TextView {
    private int selectColor;
    private int color;

    public PickerTextView(Context context) {
        super(context);
    }

    public void setPTextSelectColor(int selectColor) {
        this.selectColor = selectColor;
        updateColor();
    }

    public void setPTextColor(int color) {
        this.color = color;
        updateColor();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateColor();
    }

    /** The list scrolls its rows by moving them: a moved row may enter or leave the middle. */
    @Override
    public void offsetTopAndBottom(int offset) {
        super.offsetTopAndBottom(offset);
        updateColor();
    }

    private void updateColor() {
        if (!(getParent() instanceof View)) {
            return;
        }
        // In the middle: this row's centre lies within half a row of the list's centre.
        float middle = ((View) getParent()).getHeight() / 2f;
        float centre = getTop() + getHeight() / 2f;
        int wanted = Math.abs(centre - middle) < getHeight() / 2f ? selectColor : color;
        if (getCurrentTextColor() != wanted) {
            setTextColor(wanted);
        }
    }
}
