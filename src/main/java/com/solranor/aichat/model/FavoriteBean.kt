/*
 * Pairs a favorites list with a separately stored count, defaulting to empty and zero.
 */
package com.solranor.aichat.model

data class FavoriteBean(
    val list: List<FavoriteListBean> = listOf(),
    val count: Int = 0
)
