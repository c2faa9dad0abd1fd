/*
 * Holds an id and a name, defaulting to zero and empty.
 */
package com.solranor.aichat.model

data class Cate(
    val id: Int=0,

    val name: String=""
)
