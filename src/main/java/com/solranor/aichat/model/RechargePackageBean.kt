/*
 * Wraps a list of package entries; the list is non-nullable and defaults to empty.
 */
package com.solranor.aichat.model

data class RechargePackageBean(
    val list: List<RechargePackageChildBean> = emptyList()
)
