package adapter;

import android.support.v4.media.session.g_2;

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
            g_2.p(holder.imageView, card.getUrl());
        } else {
            g_2.k(holder.imageView, card.getThumb(), null);
        }
    }
}
