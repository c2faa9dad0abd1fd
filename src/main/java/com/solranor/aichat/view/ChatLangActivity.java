/*
 * Lists the configured chat languages, marks the one saved earlier, and saves the user's pick on
 * confirm. loadData fills the view model's langList, sets ch to TRUE on the item whose code
 * matches the saved code, and gives the list to the adapter. onClick then takes the first item in
 * the adapter whose ch is TRUE, saves it and closes; initViews shows the saved locale label in
 * textView1 on the next visit.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import app.chat.adapter.LanguageAdapter;

import app.databinding.InputBarBinding;

import app.datastore.SystemPrefs;

import app.ui.callbacks.UiResultHandler;

import app.billing.ChatLangEditorListener;
import app.billing.SearchTextWatcher;

import com.chad.library.adapter4.BaseQuickAdapter;

import appcontext.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.Lang;
import com.solranor.aichat.viewmodel.ChatLangViewModel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lets the user pick a chat language from App.globalConfig.getLang(). The choice is saved as a code plus
 * a locale label under two keys.
 */
public final class ChatLangActivity extends BaseActivity<ChatLangViewModel, InputBarBinding> implements View.OnClickListener {

	/**
	 * Zero, the starting index of both scans over the language list.
	 */
	public static final int DEFAULT_POSITION;
	/**
	 * Built in loadData, not initViews; if it is read while still null, an uninitialized-property
	 * exception is thrown.
	 */
	public LanguageAdapter langAdapter;

	static {
		DEFAULT_POSITION = 0;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_chat_lang;
	}

	@Override
	public final void initViews() {
		View imageView1 = (mBinding != null ? ((InputBarBinding) mBinding).imageView1 : null);
		if (imageView1 != null) {
			imageView1.setOnClickListener(this);
		}
		View confirmView = (mBinding != null ? ((InputBarBinding) mBinding).confirmView : null);
		if (confirmView != null) {
			confirmView.setOnClickListener(this);
		}
		View imageView2 = (mBinding != null ? ((InputBarBinding) mBinding).imageView2 : null);
		if (imageView2 != null) {
			imageView2.setOnClickListener(this);
		}

		TextView inputView = (mBinding != null ? ((InputBarBinding) mBinding).editText : null);
		if (inputView != null) {
			inputView.setOnEditorActionListener(new ChatLangEditorListener(this));
		}

		TextView editText = (mBinding != null ? ((InputBarBinding) mBinding).editText : null);
		if (editText != null) {
			editText.addTextChangedListener(new SearchTextWatcher(this, 0));
		}

		TextView textView1 = (mBinding != null ? ((InputBarBinding) mBinding).textView1 : null);
		if (textView1 != null) {
			SystemPrefs prefs = SystemPrefs.INSTANCE;
			String key = "data_store_key_of_chat_lang_view";
			// Shows the locale label saved by the last confirm, not the language code.
			textView1.setText(prefs.loadString(key));
		}
	}

	@Override
	public final void observeViewModel() {

	}

	@Override
	public final void loadData() {
		langAdapter = new LanguageAdapter(new UiResultHandler(this, 2));
		RecyclerView recyclerView = (mBinding != null ? ((InputBarBinding) mBinding).recyclerView : null);
		if (recyclerView != null) {
			// With no item animator, a row redraws without the change animation when its selection
			// flips.
			recyclerView.setItemAnimator(null);
		}

		recyclerView = (mBinding != null ? ((InputBarBinding) mBinding).recyclerView : null);
		if (recyclerView != null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
		}
		recyclerView = (mBinding != null ? ((InputBarBinding) mBinding).recyclerView : null);
		if (recyclerView != null) {
			BaseQuickAdapter adapter = langAdapter;
			if (adapter != null) {
				recyclerView.setAdapter(adapter);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("chatLangAdapter");
				throw null;
			}
		}

		ChatLangViewModel viewModel = (ChatLangViewModel) mViewModel;
		if (viewModel != null) {
			int index = DEFAULT_POSITION;
			ArrayList<Lang> list = viewModel.langList;
			Collection configured = App.globalConfig.getLang();
			list.addAll(configured);
			// mark the saved chat language as selected
			SystemPrefs prefs = SystemPrefs.INSTANCE;
			String key = "data_store_key_of_chat_lang";
			String lang = prefs.loadString(key);
			// An empty saved code skips the scan, so no item starts selected; otherwise only the
			// first matching item is flagged, for example a saved "fr" flags the first Lang with
			// code "fr" and the loop stops there.
			if (lang.length() > 0) {
				int size = list.size();
				while (index < size) {
					if (Intrinsics.areEqual(((Lang) list.get(index)).getCode(), lang)) {
						((Lang) list.get(index)).setCh(Boolean.TRUE);
						break;
					}
					index++;
				}
			}
		}
		BaseQuickAdapter adapter = langAdapter;
		if (adapter != null) {
			// Stays null when there is no view model, so the adapter then receives null items.
			ArrayList langList = null;
			ChatLangViewModel viewModel1 = (ChatLangViewModel) mViewModel;
			if(viewModel1 != null) {
				langList = viewModel1.langList;
			}
			adapter.setItems(langList);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("chatLangAdapter");
			throw null;
		}
	}

	@Override
	public void onClick(View v) {
		// Checks run in the order close, confirm, clear, and only the first matching view acts.
		boolean tapped = false;
		View view = ((mBinding != null ? ((InputBarBinding) mBinding).imageView1 : null));
		tapped = Intrinsics.areEqual(v, view);
		if (tapped) finish();
		else {
			tapped = false;
			view = ((mBinding != null ? ((InputBarBinding) mBinding).confirmView : null));
			tapped = Intrinsics.areEqual(v, view);
			if (tapped) {
				BaseQuickAdapter adapter = langAdapter;
				Lang lang = null;
				if (adapter != null) {
					int index = DEFAULT_POSITION;
					// Selection is read from the adapter's items; a null ch counts as not selected
					// because it is compared with Boolean.TRUE.
					int size = adapter.getItems().size();

					while (index < size) {
						if (Intrinsics.areEqual(((Lang) adapter.getItems().get(index)).getCh(), Boolean.TRUE)) {
							lang = (Lang) adapter.getItems().get(index);
							break;
						}
						index++;
					}
					// With nothing selected, a toast asks for a choice and the screen stays open.
					if (lang == null) {
						String message = getString(R.string.select_language_first);
						App app = AppContextHolder.getApp();
						// cancel the toast still showing before a new one
						Toast previous = com.solranor.aichat.ToastSlot.current;
						if (previous != null) {
							previous.cancel();
						}
						// The slot briefly holds a plain Toast until the makeText result replaces
						// it; the toast shown is the one left in the slot, so the next message can
						// cancel it.
						com.solranor.aichat.ToastSlot.current = new Toast(app);
						Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
						com.solranor.aichat.ToastSlot.current = toast;
						Intrinsics.checkNotNull(toast);
						toast.setText(message);
						Toast current = com.solranor.aichat.ToastSlot.current;
						Intrinsics.checkNotNull(current);
						current.show();
					} else {
						SystemPrefs prefs = SystemPrefs.INSTANCE;
						String key = "data_store_key_of_chat_lang";
						String value = lang.getCode();
						// The code goes under data_store_key_of_chat_lang, which loadData matches
						// against on the next visit; the locale label goes under the view key that
						// textView1 shows.
						prefs.saveString(key, value);
						prefs = SystemPrefs.INSTANCE;
						key = "data_store_key_of_chat_lang_view";
						value = lang.getLocale();
						prefs.saveString(key, value);

						String message = getString(R.string.chat_language_saved);
						App app = AppContextHolder.getApp();
						// cancel the toast still showing before a new one
						Toast previous = com.solranor.aichat.ToastSlot.current;
						if (previous != null) {
							previous.cancel();
						}
						com.solranor.aichat.ToastSlot.current = new Toast(app);
						Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
						com.solranor.aichat.ToastSlot.current = toast;
						Intrinsics.checkNotNull(toast);
						toast.setText(message);
						Toast current = com.solranor.aichat.ToastSlot.current;
						Intrinsics.checkNotNull(current);
						current.show();
						// The screen closes only after both values are saved.
						finish();
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("chatLangAdapter");
					throw null;
				}
			} else {
				tapped = false;
				view = ((mBinding != null ? ((InputBarBinding) mBinding).imageView2 : null));
				tapped = Intrinsics.areEqual(v, view);
				if (tapped) {
					TextView editText = ((mBinding != null ? ((InputBarBinding) mBinding).editText : null));
					if (editText != null) {
						// Setting empty text also calls the SearchTextWatcher added in initViews.
						editText.setText("");
					}
				}
			}
		}
	}

}
