package com.solranor.aichat.model

/**
 * ch is the only mutable field and is nullable, so it can be null as well as true or false.
 */
data class Lang(
    val id: Int = 0,
    val locale: String="",
    val code: String="",
    var ch:Boolean? = false,
    val trans:String = ""
)
