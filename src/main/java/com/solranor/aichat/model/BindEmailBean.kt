/*
 * Carries one message string, which is empty when none is given.
 */
package com.solranor.aichat.model

data class BindEmailBean(val message: String = "")
