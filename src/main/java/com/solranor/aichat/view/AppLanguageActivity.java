/*
 * Lets the user pick the app's display language from a fixed list of fourteen and then restarts
 * the app under it. initView connects iconView and titleView to onClick and sets up the list with
 * a new adapter. initData fills the view model's list, ticks the entry whose code matches the
 * saved one, and gives that list to the adapter, so it needs initView to have set the adapter
 * field first or it throws. On titleView, onClick finds the ticked entry, saves its code, applies
 * the locale and starts MainActivity in a cleared task; on iconView it just closes.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.MultiItemAdapter;

import appcontext.AppContextHolder;

import app.databinding.ActivityAppLanguageBinding;

import app.datastore.SystemPrefs;


import com.chad.library.adapter4.BaseQuickAdapter;



import com.blankj.utilcode.util.LanguageUtils;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.Lang;
import com.solranor.aichat.viewmodel.AppLanguageViewModel;

import java.util.ArrayList;
import java.util.Locale;


import kotlin.jvm.internal.Intrinsics;

public final class AppLanguageActivity extends BaseActivity<AppLanguageViewModel, ActivityAppLanguageBinding> implements View.OnClickListener {

    /**
     * Set in initView. Both initData and onClick throw the Kotlin uninitialized-property exception
     * if they run before that.
     */
    public MultiItemAdapter appLanguageAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_app_language;
    }

    @Override
    public final void initView() {
        ActivityAppLanguageBinding bindingRoot = this.binding;
        if (bindingRoot != null) {
            View view = (View) bindingRoot.iconView;
            if(view != null) {
                view.setOnClickListener(this);
            }
        }
        ActivityAppLanguageBinding bindingRoot_1 = this.binding;
        if (bindingRoot_1 != null) {
            View view = (View) bindingRoot_1.titleView;
            if(view != null) {
                view.setOnClickListener(this);
            }
        }
        this.appLanguageAdapter = new MultiItemAdapter(1);
        RecyclerView recyclerView = null;
        ActivityAppLanguageBinding bindingRoot_3 = this.binding;
        if (bindingRoot_3 != null) {
            recyclerView = (RecyclerView) bindingRoot_3.listView;
        }
        if(recyclerView != null) {
            // With no item animator, item changes are redrawn in place without the default change
            // animation.
            recyclerView.setItemAnimator(null);
        }
        RecyclerView recyclerView2 = null;
        ActivityAppLanguageBinding bindingRoot_4 = this.binding;
        if (bindingRoot_4 != null) {
            recyclerView2 = (RecyclerView) bindingRoot_4.listView;
        }
        if(recyclerView2 != null) {
            // The single-argument LinearLayoutManager lays items out vertically.
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView recyclerView3 = null;
        ActivityAppLanguageBinding bindingRoot_5 = this.binding;
        if (bindingRoot_5 != null) {
            recyclerView3 = (RecyclerView) bindingRoot_5.listView;
        }
        if(recyclerView3 != null) {
            MultiItemAdapter multiItemAdapter = this.appLanguageAdapter;
            if (multiItemAdapter != null) {
                recyclerView3.setAdapter(multiItemAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appLanguageAdapter");
                throw null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        ActivityAppLanguageBinding bindingRoot = this.binding;
        View iconViewElement = bindingRoot != null ? (View) bindingRoot.iconView : null;
        // areEqual tolerates null, so with no binding both comparisons are against null, and a
        // real clicked view matches neither branch.
        if (Intrinsics.areEqual(v, (Object) iconViewElement)) {
            finish();
            return;
        }
        ActivityAppLanguageBinding bindingRoot_1 = this.binding;
        View titleViewElement = bindingRoot_1 != null ? (View) bindingRoot_1.titleView : null;
        if (Intrinsics.areEqual(v, (Object) titleViewElement)) {
            BaseQuickAdapter safeAdapter = this.appLanguageAdapter;
            if (safeAdapter != null) {
                // This is a linear scan that stops at the first item whose ch equals Boolean.TRUE;
                // a null ch counts as not chosen. For example, with en(FALSE) and es(TRUE), the
                // loop breaks at index 1 with es.
                int itemCount = safeAdapter.getItems().size();
                int currentIndex = 0;
                Lang selectedLanguage = null;
                while (currentIndex < itemCount) {
                    if (Intrinsics.areEqual(((Lang) safeAdapter.getItems().get(currentIndex)).getCh(), Boolean.TRUE)) {
                        selectedLanguage = (Lang) safeAdapter.getItems().get(currentIndex);
                        break;
                    }
                    currentIndex++;
                }
                if (selectedLanguage == null) {
                    // If no entry is ticked, a toast asks for a choice and the method returns
                    // before anything is saved or applied.
                    String message = getString(R.string.select_language_first);
                    App app = AppContextHolder.getApp();
                    // Cancel the toast still showing before the new one
                    Toast previousToast = com.solranor.aichat.ToastSlot.current;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
                    // The slot is left holding the toast being shown, so the next call can cancel
                    // it.
                    com.solranor.aichat.ToastSlot.current = toast;
                    Intrinsics.checkNotNull(toast);
                    toast.setText(message);
                    Toast currentToast = com.solranor.aichat.ToastSlot.current;
                    Intrinsics.checkNotNull(currentToast);
                    currentToast.show();
                    return;
                }
                String code = selectedLanguage.getCode();
                // It is saved under the same key initData reads, so reopening this screen ticks
                // the same entry.
                SystemPrefs.saveString("data_store_key_of_app_lang", code);
                Locale locale = new Locale(selectedLanguage.getCode());
                LanguageUtils.applyLanguage(locale);
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included. MainActivity then starts fresh and inflates its views under the new
                // locale.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appLanguageAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void initObserver() {
    }

    @Override
    public final void initData() {
        AppLanguageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ArrayList languageArray = viewModel.languages;
            // Every entry starts unticked, and at most one is set to TRUE below.
            Boolean defaultValue = Boolean.FALSE;
            // Each code is a two-letter ISO 639-1 language code, such as "ar" for Arabic or "fa"
            // for Persian. That is the form new Locale expects in onClick.
            languageArray.add(new Lang(0, "English", "en", defaultValue, "English", 1, null));
            languageArray.add(new Lang(0, "español", "es", defaultValue, "Spanish", 1, null));
            languageArray.add(new Lang(0, "Português", "pt", defaultValue, "Portuguese", 1, null));
            languageArray.add(new Lang(0, "عربي", "ar", defaultValue, "Arabic", 1, null));
            languageArray.add(new Lang(0, "বাংলা", "bn", defaultValue, "Bengali", 1, null));
            languageArray.add(new Lang(0, "Русский", "ru", defaultValue, "Russian", 1, null));
            languageArray.add(new Lang(0, "Melayu", "ms", defaultValue, "Malay", 1, null));
            languageArray.add(new Lang(0, "Français", "fr", defaultValue, "French", 1, null));
            languageArray.add(new Lang(0, "日本語", "ja", defaultValue, "Japanese", 1, null));
            languageArray.add(new Lang(0, "Deutsch", "de", defaultValue, "German", 1, null));
            languageArray.add(new Lang(0, "اردو", "ur", defaultValue, "Urdu", 1, null));
            languageArray.add(new Lang(0, "แบบไทย", "th", defaultValue, "Thai", 1, null));
            languageArray.add(new Lang(0, "فارسی", "fa", defaultValue, "Persian", 1, null));
            languageArray.add(new Lang(0, "한국인", "ko", defaultValue, "Korean", 1, null));
            // An empty code skips the loop and leaves all fourteen entries unticked, so a confirm
            // tap shows the select-first toast until one is chosen.
            String savedCode = SystemPrefs.loadString("data_store_key_of_app_lang");
            // Mark the saved language as selected
            if (savedCode.length() > 0) {
                int itemCount = languageArray.size();
                int index = 0;
                while (true) {
                    if (index < itemCount) {
                        // The loop stops at the first matching code. A saved code that is not in
                        // the list, such as "it", runs index up to itemCount and ticks nothing.
                        if (Intrinsics.areEqual(((Lang) languageArray.get(index)).getCode(), (Object) savedCode)) {
                            ((Lang) languageArray.get(index)).setCh(Boolean.TRUE);
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        MultiItemAdapter multiItemAdapter = this.appLanguageAdapter;
        if (multiItemAdapter != null) {
            AppLanguageViewModel viewModelElement = this.viewModel;
            // The adapter receives the view model's own list, or null when there is no view model.
            multiItemAdapter.setItems(viewModelElement != null ? viewModelElement.languages : null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appLanguageAdapter");
            throw null;
        }
    }
}
