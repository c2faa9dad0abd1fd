package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of list_feedback_cate_list, one report category chip: the root is the text view. No
 * variable; the adapter writes the text and the selected look.
 */
public final class ListFeedbackCateListBinding extends NoVariableBinding {

    /** Read by the adapter that inflates this row, for the class to be loaded. */
    public static final int NO_ID = 0;

    public final AppCompatTextView textView;

    public ListFeedbackCateListBinding(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ListFeedbackCateListBinding(View root, Object[] bindings) {
        super(root);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
