package com.solranor.aichat.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Both public constructors take the same types. Only the order of the RecyclerView and String
 * arguments picks mode 0 or 1.
 */
class ScrollPostRunnable private constructor(
    private val mode: Int,
    private val picker: ChatDatePickerView,
    private val dayList: RecyclerView,
    private val secondaryList: RecyclerView,
    private val value: String
) : Runnable {

    // Mode 0: value goes before the selection of secondaryList
    constructor(
        picker: ChatDatePickerView,
        dayList: RecyclerView,
        value: String,
        secondaryList: RecyclerView
    ) : this(0, picker, dayList, secondaryList, value)

    // Mode 1: value goes after the selection of secondaryList
    constructor(
        picker: ChatDatePickerView,
        dayList: RecyclerView,
        secondaryList: RecyclerView,
        value: String
    ) : this(1, picker, dayList, secondaryList, value)

    override fun run() {
        // dayList must hold a DateAdapter, or the cast throws.
        val adapter = dayList.adapter as DateAdapter
        when (mode) {
            // Mode 0 passes [value, selection], mode 1 passes [selection, value].
            0 -> picker.updateDays(adapter, listOf(value, picker.getSelectedValue(secondaryList)))
            else -> picker.updateDays(adapter, listOf(picker.getSelectedValue(secondaryList), value))
        }
    }

}
