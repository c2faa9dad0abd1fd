/*
 * Pairs a count with a list of chat child items, defaulting to zero and empty.
 */
package com.solranor.aichat.model

data class ChatChildDataBean(val count: Int=0,val list: List<ChatChildItemBean> = listOf())
