package com.solranor.aichat.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlin.math.abs

/**
 * 年月日选择控件: three wheels side by side, year (tag 0), month (tag 1) and day (tag 2), for a date up to today.
 * Each wheel is a snapping list of DateAdapter rows whose middle row is the selection; DatePickerScrollListener keeps
 * [selectedValues] and the month and day ranges up to date and reports each move to [listener].
 */
class ChatDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Year, month (1-12) and day of the middle rows. */
    val selectedValues = IntArray(3)

    /** Called with [selectedValues] while a wheel moves. */
    var listener: ((IntArray) -> Unit)? = null

    private val today = Calendar.getInstance()

    init {
        orientation = HORIZONTAL
        val itemHeight = (ITEM_HEIGHT_DP * resources.displayMetrics.density).toInt()
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, resources.displayMetrics)
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH) + 1
        selectedValues[0] = year
        selectedValues[1] = month
        selectedValues[2] = today.get(Calendar.DAY_OF_MONTH)
        for (tag in 0..2) {
            val adapter = DateAdapter(itemHeight, "", VISIBLE_ITEMS, textSize, Color.BLACK, Color.GRAY)
            val list = RecyclerView(context)
            list.tag = tag
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            LinearSnapHelper().attachToRecyclerView(list)
            list.addOnScrollListener(DatePickerScrollListener(this))
            addView(list, LayoutParams(0, itemHeight * VISIBLE_ITEMS, 1f))
            when (tag) {
                0 -> setRange(adapter, 0, MIN_YEAR, year)
                1 -> updateMonths(adapter, year.toString())
                else -> updateDays(adapter, listOf(year.toString(), month.toString()))
            }
        }
    }

    /** The value of the row in the middle of [list]; before the list has rows, the last one known. */
    fun getSelectedValue(list: RecyclerView): String {
        val tag = list.tag as Int
        if (list.hasPendingAdapterUpdates()) {
            return selectedValues[tag].toString()
        }
        val middle = list.height / 2f
        var selected: TextView? = null
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i) as TextView
            if (row.text.isEmpty()) continue
            if (selected == null || abs(centreOf(row) - middle) < abs(centreOf(selected) - middle)) {
                selected = row
            }
        }
        return selected?.text?.toString() ?: selectedValues[tag].toString()
    }

    /** Months of [year]: all twelve, up to this month in the current year. */
    fun updateMonths(adapter: DateAdapter, year: String) {
        val last = if (year.toInt() >= today.get(Calendar.YEAR)) today.get(Calendar.MONTH) + 1 else 12
        setRange(adapter, 1, 1, last)
    }

    /** Days of the month [yearMonth] = [year, month]: up to today in the current month. */
    fun updateDays(adapter: DateAdapter, yearMonth: List<String>) {
        val year = yearMonth[0].toInt()
        val month = yearMonth[1].toInt()
        val last = if (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1) {
            today.get(Calendar.DAY_OF_MONTH)
        } else {
            val firstDay = Calendar.getInstance()
            firstDay.clear()
            firstDay.set(year, month - 1, 1)
            firstDay.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        setRange(adapter, 2, 1, last)
    }

    /** Gives wheel [tag] the values first..last and keeps its selection, moved into the new range, in the middle. */
    private fun setRange(adapter: DateAdapter, tag: Int, first: Int, last: Int) {
        if (!adapter.setData(first, last)) return
        selectedValues[tag] = selectedValues[tag].coerceIn(first, last)
        val list = findViewWithTag<RecyclerView>(tag) ?: return
        // Row r shows first + r - VISIBLE_ITEMS / 2, so the value's row at the top puts the value in the middle.
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedValues[tag] - first, 0)
    }

    private fun centreOf(row: TextView): Float = row.top + row.height / 2f

    private companion object {
        const val VISIBLE_ITEMS = 5
        const val ITEM_HEIGHT_DP = 44f
        const val TEXT_SIZE_SP = 17f
        const val MIN_YEAR = 1900
    }
}
