package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSuperCaller implements androidx.appcompat.widget.V_2 {
	public final AppCompatTextView textView;

	public TextViewSuperCaller(AppCompatTextView view) {
		textView = view;
	}

	/**
	 * Only the first view is kept. otherView is not stored.
	 */
	public TextViewSuperCaller(AppCompatTextView view, AppCompatTextView otherView) {
		textView = view;
	}

	@Override
	public void a(int flag) {
	}

	@Override
	public void b(int flag) {
	}

}
