package app.billing;

import app.databinding.CharacterDetailBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solranor.aichat.view.CharacterDetailActivity;

/**
 * Fades a screen's title with its app bar's offset; kind picks the screen, target is its activity.
 */
public final class TitleFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final Object target;

    public TitleFadeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** On the detail screen (kind 0) the title fades in as the header scrolls away. */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (target instanceof CharacterDetailActivity) {
            CharacterDetailBinding binding = (CharacterDetailBinding) ((CharacterDetailActivity) target).mBinding;
            int range = appBarLayout.getTotalScrollRange();
            if (binding != null && range > 0) {
                binding.textView1.setAlpha(Math.abs(verticalOffset) / (float) range);
            }
        }
    }
}
