/*
 * Supplies rows for one scrolling number column. Each row is a bold, centered PickerTextView of
 * fixed height that shows an integer plus unit, running from minIndex to maxIndex. Blank padding
 * rows let the end values reach the middle of the visible window. setData changes the range, and
 * both the item count and the labels derive from it.
 */
package com.solranor.aichat.utils

import app.chat.adapter.ViewItemHolder
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import top.leefeng.datepicker.PickerTextView

/**
 * 时间选择器的适配器
 */
class DateAdapter(
    private var itemHeight: Int,
    private val unit: String,
    private val visibleItemCount: Int,
    private val textSize: Float,
    private val selectedTextColor: Int,
    private val textColor: Int
) : RecyclerView.Adapter<ViewHolder>() {


    /**
     * Before setData the range is empty: with visibleItemCount 5, itemCount is 4 and every row is
     * padding, so all rows show blank.
     */
    private var minIndex = 0
    private var maxIndex = -1

    private val stringMap = mutableMapOf<Int, String>(
        1 to "January", 2 to "February", 3 to "March", 4 to "April",
        5 to "May", 6 to "June", 7 to "July", 8 to "August",
        9 to "September", 10 to "October", 11 to "November", 12 to "December"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val result = PickerTextView(context)
        result.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        result.gravity = Gravity.CENTER
        result.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
        result.setTextColor(textColor)
        result.typeface = Typeface.DEFAULT_BOLD
        result.setPTextSelectColor(selectedTextColor)
        result.setPTextColor(textColor)

        return ViewItemHolder(result)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        // With visibleItemCount 5, minIndex 1 and maxIndex 12, itemCount is 16: rows 0-1 and 14-15
        // are blank, row 2 shows 1 and row 13 shows 12.
        val isInTopPadding = position >= 0 && position < visibleItemCount / 2
        val isInBottomPadding = position < itemCount && ((itemCount - visibleItemCount / 2) <= position)
        val text = if (isInTopPadding || isInBottomPadding) "" else "${minIndex + position - visibleItemCount / 2}${unit}"
        view.text = text
    }

    /**
     * Counts maxIndex - minIndex + 1 values plus visibleItemCount - 1 padding rows.
     */
    override fun getItemCount(): Int = maxIndex - minIndex + visibleItemCount

    fun setData(minIndex: Int, maxIndex: Int): Boolean {
        if (minIndex != this.minIndex || maxIndex != this.maxIndex) {
            this.minIndex = minIndex
            this.maxIndex = maxIndex
            notifyDataSetChanged()
            return true
        }
        return false
    }
}
