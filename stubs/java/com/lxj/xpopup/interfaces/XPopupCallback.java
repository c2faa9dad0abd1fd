// Stand-in for XPopup's XPopupCallback (com.github.li-xiaojun:XPopup, not served here): told of a popup's life steps.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Once, after the content is built and the popup's onCreate ran. */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    /** When the show animation has ended. */
    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** When the popup has left the screen. */
    void onDismiss(BasePopupView popupView);

    /** Return true to take the back press instead of the popup. */
    boolean onBackPressed(BasePopupView popupView);

    /** A tap outside the content. */
    void onClickOutside(BasePopupView popupView);
}
