package app.callback;

import com.solranor.aichat.model.ImageBean;

/**
 * Receives the position of an image in an adapter and its bean (MultiItemAdapter.findImageById).
 */
public interface ItemPositionCallback {
    void onResult(int position, ImageBean bean);
}
