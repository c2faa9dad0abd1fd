/*
 * Aggregates Cate and Lang lists with Config, Discount and Vip objects, each defaulting to an
 * empty list or a no-argument instance.
 */
package com.solranor.aichat.model

data class GlobalConfigBean(
    val cate: List<Cate> = listOf(),
    val config: Config = Config(),
    val discount: Discount = Discount(),
    val vip: Vip = Vip(),
    val lang: List<Lang> = listOf()
)
