/*
 * Handles a row click in one of two ways picked by kind, casting target to the matching type. Kind
 * 0 makes position the only selected entry of the adapter's selection map and redraws the list,
 * and a click on an already selected row has no effect. Other kinds turn the fragment's pager to
 * position.
 */
package app.chat.adapter;

import app.databinding.TabPagerBindingBase;

import android.view.View;

import com.solranor.aichat.view.fragments.ExploreFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/** kind 0 selects a position in a {@link LanguageAdapter}; otherwise it moves the pager of an {@link ExploreFragment}. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 requires target to be a LanguageAdapter whose data is a HashMap; any other value requires
     * an ExploreFragment.
     */
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LanguageAdapter languageAdapter = (LanguageAdapter) this.target;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                HashMap hashMap = (HashMap) languageAdapter.data;
                int i = this.position;
                // Clearing before the put keeps at most one true entry, so the selection is
                // single-choice.
                if (!Intrinsics.areEqual(hashMap.get(i), Boolean.TRUE)) {
                    ((HashMap) languageAdapter.data).clear();
                    ((HashMap) languageAdapter.data).put(i, Boolean.TRUE);
                    languageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                Intrinsics.checkNotNullParameter(exploreFragment, "this$0");
                androidx.databinding.ViewDataBinding binding = exploreFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TabPagerBindingBase) binding).pagerView.setCurrentItem(this.position);
                return;
        }
    }
}
