package adapter;

import com.solranor.aichat.utils.ImageLoader;

import com.solranor.aichat.model.ImageBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The card gallery's pages: an unlocked card shows its picture, a locked one its thumbnail blurred.
 */
public final class CardBannerAdapter extends BannerImageAdapter<ImageBean> {

    public CardBannerAdapter(List<ImageBean> cards) {
        super(cards);
    }

    @Override
    public final void onBindView(BannerImageHolder holder, ImageBean card, int position, int size) {
        if (card.getUnlock()) {
            ImageLoader.loadImage(holder.imageView, card.getUrl());
        } else {
            ImageLoader.loadLocked(holder.imageView, card.getThumb(), null);
        }
    }
}
