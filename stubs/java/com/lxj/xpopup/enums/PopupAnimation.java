// Stand-in for XPopup's PopupAnimation (com.github.li-xiaojun:XPopup, not served here): the built-in content animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom, NoAnimation
}
