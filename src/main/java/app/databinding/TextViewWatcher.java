package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewWatcher implements androidx.appcompat.widget.TextViewSuperCaller {
	public final AppCompatTextView textView;

	public TextViewWatcher(AppCompatTextView view) {
		textView = view;
	}

	/**
	 * Only the first view is kept. otherView is not stored.
	 */
	public TextViewWatcher(AppCompatTextView view, AppCompatTextView otherView) {
		textView = view;
	}

	@Override
	public void a(int flag) {
	}

	@Override
	public void b(int flag) {
	}

}
