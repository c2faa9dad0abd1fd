package com.solranor.aichat.events

import com.solranor.aichat.model.ChatEndBean

/** The EventBus events that screens post to each other. */

/** A card was unlocked (or not) with coins, from the cards screen. */
data class BuyUnlockCardEvent(val unlock: Boolean, val imageId: Int, val imageUrl: String)

/** A chat ended with a new intimacy and balance. */
data class ChatEndUpdateEvent(val chatEndBean: ChatEndBean)

/** A role was collected or uncollected; isDetail tells whether the detail screen did it. */
data class CollectStatusEvent(val isCollect: Boolean, val isDetail: Boolean)

/** The user asked to reset the conversation. */
class RestartChatEvent

/** The first-purchase offer was turned down. */
class CancelFirstPurchaseEvent

/** The popular list must be shown again. */
class PopularEvent

/** Main must switch to the bottom tab [index]. */
data class SwitchBottomNavigationEvent(val index: Int)

/** The rating dialog was answered; isRate when the rating went through. */
data class RateEvent(val isRate: Boolean)

/** The user's info changed and must be shown again. */
class UpdateUserInfoEvent
