/*
 * Pairs a message string with an env value that may be null.
 */
package com.solranor.aichat.model

data class UpdateSingularBean(
    val message: String = "",
    val env: Int? = 0
)
