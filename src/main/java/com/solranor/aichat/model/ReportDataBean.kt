/*
 * Wraps a single message string, which has no default and must be given.
 */
package com.solranor.aichat.model

data class ReportDataBean(
    val message: String
)
