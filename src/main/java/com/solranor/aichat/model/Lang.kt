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
{
    /** The form the language screen's Java code calls (Kotlin's default-argument bridge: [mask], [marker] unused). */
    constructor(id: Int, locale: String, code: String, ch: Boolean?, trans: String, mask: Int, marker: Any?) :
        this(id, locale, code, ch, trans)
}
