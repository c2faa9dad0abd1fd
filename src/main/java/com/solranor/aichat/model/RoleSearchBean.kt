/*
 * Wraps search results as a non-null list of items, empty by default.
 */
package com.solranor.aichat.model

data class RoleSearchBean(
    val list: List<RoleSearchItemBean> = emptyList()
)
