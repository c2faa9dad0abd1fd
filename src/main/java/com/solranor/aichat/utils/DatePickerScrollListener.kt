/*
 * Links the tagged columns of a ChatDatePickerView, read as year (0), month (1) and day (2). Each
 * scroll step stores the column's value in picker.selectedValues by tag and calls picker.listener.
 * When the year or month column comes to rest on a new value, a new year first refreshes the
 * months. A posted ScrollPostRunnable then refreshes the days.
 */
package com.solranor.aichat.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义监听RecyclerView滑动状态的机制
 * @param picker ChatDatePickerView, 传入的年月日选择控件
 */
class DatePickerScrollListener(val picker: ChatDatePickerView) : RecyclerView.OnScrollListener() {

    private var lastTag: Any = 0
    private var lastValue: String = ""

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val value = picker.getSelectedValue(recyclerView)
            // Ignores a repeated idle event from the same column on the same value.
            if (recyclerView.tag == lastTag && lastValue == value) {
                return
            }
            lastTag = recyclerView.tag
            lastValue = value
            val dayList = picker.findViewWithTag<RecyclerView>(2)
            //DateAdapter 是一个RecyclerView的Adapter
            val monthList = picker.findViewWithTag<RecyclerView>(1)
            when (recyclerView.tag) {
                0 -> {
                    picker.updateMonths(monthList.adapter as DateAdapter, value)
                    // Posted, so the days update on a later UI-thread turn; both branches pass
                    // [year, month].
                    monthList.post(ScrollPostRunnable(picker, dayList, value, monthList))
                }
                1 -> {
                    val yearList = picker.findViewWithTag<RecyclerView>(0)
                    monthList.post(ScrollPostRunnable(picker, dayList, yearList, value))
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val index = recyclerView.tag as Int
        picker.selectedValues[index] = picker.getSelectedValue(recyclerView).toInt()
        picker.listener?.invoke(picker.selectedValues)
    }
}
