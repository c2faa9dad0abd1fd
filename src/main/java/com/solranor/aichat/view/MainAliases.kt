package com.solranor.aichat.view

import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import android.graphics.PointF
import android.view.View
import appcontext.AppContextHolder
import com.solranor.aichat.base.App
import com.solranor.aichat.model.GlobalConfigBean
import com.solranor.aichat.model.GlobalUserInfoBean

/*
 * Other names the main screen and its tabs give to App's state and to XPopup's PopupInfo fields
 * (one thing each, GAPS §2b): the user (settings), the backend configuration (purchases, appInfo),
 * the user-change LiveData (envLive, messageLive), the app (getApp()); a popup's options (w = popupInfo).
 */
val App.Companion.settings: GlobalUserInfoBean get() = App.userInfo
val App.Companion.purchases: GlobalConfigBean get() = App.globalConfig ?: GlobalConfigBean()
val App.Companion.appInfo: GlobalConfigBean get() = purchases
val App.Companion.envLive: MutableLiveData<GlobalUserInfoBean> get() = App.userState
val App.Companion.messageLive: MutableLiveData<GlobalUserInfoBean> get() = App.userState
val App.Companion.envInfo: GlobalUserInfoBean get() = App.userInfo
fun GlobalUserInfoBean.getEnv(): Int = env
fun AppContextHolder.getApp(): App = AppContextHolder.app

var BasePopupView.w: PopupInfo?
    get() = popupInfo
    set(value) { popupInfo = value }
var PopupInfo.atPoint: PointF?
    get() = touchPoint
    set(value) { touchPoint = value }
var PopupInfo.anchorView: View?
    get() = atView
    set(value) { atView = value }
var PopupInfo.animation: PopupAnimation?
    get() = popupAnimation
    set(value) { popupAnimation = value }
var PopupInfo.animator: PopupAnimator?
    get() = customAnimator
    set(value) { customAnimator = value }
var PopupInfo.dismissOnTouchOutside: Boolean?
    get() = isDismissOnTouchOutside
    set(value) { isDismissOnTouchOutside = value }
var PopupInfo.dismissOnBackPressed: Boolean?
    get() = isDismissOnBackPressed
    set(value) { isDismissOnBackPressed = value }
