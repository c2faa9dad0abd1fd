/*
 * Holds one coin record with coin, balance, creation time, message and type.
 */
package com.solranor.aichat.model

data class RecordsItemBean(
    val balance: Int = 0,
    val coin: Int = 0,
    val created_at: String = "",
    val message: String = "",
    val type: String = ""
)
