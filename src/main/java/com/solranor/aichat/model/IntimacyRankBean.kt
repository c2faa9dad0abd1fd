/*
 * Holds a count and a reassignable list of rank items, defaulting to zero and empty.
 */
package com.solranor.aichat.model

data class IntimacyRankBean(
    val count: Int = 0,
    var list: List<IntimacyRankItemBean> = listOf()
)
