/*
 * Holds four views of a swipe menu row, each set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemSwipeMenuBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses must pass answerText, nameText, avatarImage and timeText in that order; the base
     * gets no binding component and no observable fields.
     */
    public ItemSwipeMenuBinding(View root
        ,AppCompatTextView answerText
        ,AppCompatTextView nameText
        ,AppCompatImageView avatarImage
        ,AppCompatTextView timeText
    ) {
        super(null, root, 0);
        this.answerText = answerText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }
    public final AppCompatTextView answerText;
    public final AppCompatTextView nameText;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView timeText;

}
