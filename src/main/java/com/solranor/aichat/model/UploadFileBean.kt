/*
 * Wraps a single url string, empty by default, in a data class.
 */
package com.solranor.aichat.model

data class UploadFileBean(
    val url: String = ""
)
