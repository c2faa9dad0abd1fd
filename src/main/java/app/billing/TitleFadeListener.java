package app.billing;

import app.databinding.CharacterDetailBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solranor.aichat.view.CharacterDetailActivity;

/**
 * Pairs any value with an int tag; neither is checked.
 */
public final class TaggedValue implements AppBarLayout.OnOffsetChangedListener {
    public final int tag;
    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.tag = i;
        this.value = obj;
    }

    /** On the detail screen (tag 0) the title fades in as the header scrolls away. */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (value instanceof CharacterDetailActivity) {
            CharacterDetailBinding binding = (CharacterDetailBinding) ((CharacterDetailActivity) value).mBinding;
            int range = appBarLayout.getTotalScrollRange();
            if (binding != null && range > 0) {
                binding.textView1.setAlpha(Math.abs(verticalOffset) / (float) range);
            }
        }
    }
}
