/*
 * Pairs a count with a list of record items, defaulting to zero and empty.
 */
package com.solranor.aichat.model

data class AllRecordsBean(val count: Int = 0,val list: List<RecordsItemBean> = listOf())
