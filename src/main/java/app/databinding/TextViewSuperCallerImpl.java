/*
 * Wraps one AppCompatTextView as a TextViewSuperCaller whose two int callbacks are empty, so calls
 * through it leave the view unchanged.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSuperCallerImpl implements androidx.appcompat.widget.TextViewSuperCaller {
	/**
	 * Set by either constructor and never reassigned.
	 */
	public final AppCompatTextView textView;

	public TextViewSuperCallerImpl(AppCompatTextView view) {
		textView = view;
	}

	/**
	 * Only the first view is kept. otherView is not stored.
	 */
	public TextViewSuperCallerImpl(AppCompatTextView view, AppCompatTextView otherView) {
		textView = view;
	}

	@Override
	public void a(int flag) {
	}

	@Override
	public void b(int flag) {
	}

}
