/*
 * Holds a role list and a recommendations list; both may be null despite empty defaults.
 */
package com.solranor.aichat.model

data class RoleApiBean(
    val list: List<CharacterBean>? = emptyList(),
    val recommends: List<CharacterBean>? = emptyList()
)
