/*
 * Turns chat text marked with backtick code, double quotes, **bold** and *italic* into a styled
 * SpannableStringBuilder. The passes run in fixed order on one builder kept in object fields,
 * which is why format is synchronized. The code pass records its ranges, and the quote, bold and
 * italic passes skip matches that touch them. Those offsets stay usable because every replacement
 * is exactly as long as its match.
 */
package com.solranor.aichat.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.solranor.aichat.R
import com.solranor.aichat.model.RichTextBean
import com.blankj.utilcode.util.ColorUtils
import java.util.regex.Pattern

object RichTextFormatter {
    // Stands in for markup characters so that match offsets stay valid; removed at the end
    private const val placeholder = "\u5350"
    private const val SPANNABLE_FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    /**
     * Group 1 is the opening backticks, group 2 the lazily matched content with newlines included,
     * and group 4 the closing backticks.
     */
    private val codePattern: Pattern = Pattern.compile("(`+)((.|\\n)*?)(`+)")
    /**
     * The content of italic, bold and quote matches may not hold a backtick.
     */
    private val italicPattern: Pattern = Pattern.compile("\\*([^`]*?)\\*")
    private val boldPattern: Pattern = Pattern.compile("\\*\\*([^`]*?)\\*\\*")
    private val quotePattern: Pattern = Pattern.compile("\"([^`]*?)\"")
    private lateinit var text: SpannableStringBuilder
    /**
     * Inclusive ranges of code matches, cleared on each format call.
     */
    private val richTextRanges = ArrayList<RichTextBean>()

    private fun removePlaceholders() {
        var i = 0
        // After a delete the index steps back, so the character shifted into position i is checked
        // too: with two placeholders followed by a letter, both placeholders are removed.
        while (i < text.length) {
            if (text.subSequence(i, i + 1).toString() == placeholder) {
                text.delete(i, i + 1)
                i--
            }
            i++
        }
    }

    private fun applyCode() {
        val matcher = codePattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end(0)
            // The end is stored inclusive: a code match from 0 to 4 is recorded as 0..3.
            val bean = RichTextBean(start, end - 1)
            richTextRanges.add(bean)

            val spannableText = text.subSequence(matcher.start(2), matcher.end(2)) as SpannableStringBuilder
            val spannableStringBuilder = SpannableStringBuilder()

            val prefix = matcher.group(1)

            // One placeholder per backtick keeps the replacement exactly as long as the match.
            if (!TextUtils.isEmpty(prefix)) {
                for (i in prefix!!.indices) {
                    spannableStringBuilder.append(placeholder)
                }
            }
            spannableStringBuilder.append(spannableText)
            val suffix = matcher.group(4)
            if (!TextUtils.isEmpty(suffix)) {
                for (i in suffix!!.indices) {
                    spannableStringBuilder.append(placeholder)
                }
            }
            // The colors cover the placeholders too; those are removed at the end.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(R.color.yellow_EB8D22)
                ), 0, spannableStringBuilder.length, SPANNABLE_FLAG
            )
            spannableStringBuilder.setSpan(
                BackgroundColorSpan(
                    ColorUtils.getColor(R.color.gray_393939)
                ), 0, spannableStringBuilder.length, SPANNABLE_FLAG
            )


            // Since the length is unchanged, the matcher's next search, which resumes after end,
            // still lines up with the text.
            text.delete(start, end)
            text.insert(start, spannableStringBuilder)
        }
    }


    private fun applyQuote() {
        val matcher = quotePattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end(0)
            // Skipped if either end of the quote lies inside a code range, e.g. a quote from 2 to
            // 6 against code 0..3.
            if (overlapsAny(richTextRanges, start, end - 1)) {
                continue
            }
            // The quote marks stay in the text; only the color changes.
            val spannableText = text.subSequence(start, end) as SpannableStringBuilder
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(spannableText)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(R.color.gray8D8D8D)
                ), 0, spannableStringBuilder.length, SPANNABLE_FLAG
            )
            text.delete(start, end)
            text.insert(start, spannableStringBuilder)
        }
    }

    private fun applyItalic() {
        val matcher = italicPattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end(0)
            if (overlapsAny(richTextRanges, start, end - 1)) {
                continue
            }
            val spannableText = text.subSequence(matcher.start(1), matcher.end(1)) as SpannableStringBuilder

            val spannableStringBuilder = SpannableStringBuilder()
            // One placeholder for each asterisk.
            spannableStringBuilder.append(placeholder)
            spannableStringBuilder.append(spannableText)
            spannableStringBuilder.append(placeholder)
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.ITALIC), 0, spannableStringBuilder.length, SPANNABLE_FLAG
            )
            text.delete(start, end)
            text.insert(start, spannableStringBuilder)
        }
    }

    private fun applyBold() {
        val matcher = boldPattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end(0)
            if (overlapsAny(richTextRanges, start, end - 1)) {
                continue
            }
            val spannableText = text.subSequence(matcher.start(1), matcher.end(1)) as SpannableStringBuilder
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(placeholder)
            spannableStringBuilder.append(placeholder)
            spannableStringBuilder.append(spannableText)
            spannableStringBuilder.append(placeholder)
            spannableStringBuilder.append(placeholder)

            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length, SPANNABLE_FLAG
            )


            text.delete(start, end)
            text.insert(start, spannableStringBuilder)
        }
    }

    /**
     * Checks only whether matchStart or matchEnd falls within any inclusive recorded range.
     */
    private fun overlapsAny(list: ArrayList<RichTextBean>, matchStart: Int, matchEnd: Int): Boolean {
        if (list.isEmpty()) { //外部为空，循环内部没执行，返回false
            return false
        }
        for (bean in list) {
            if ((bean.start <= matchStart && bean.end >= matchStart) || (bean.start <= matchEnd && bean.end >= matchEnd)) {
                return true
            }
        }

        return false
    }

    @Synchronized
    fun format(content: String): SpannableStringBuilder {
        // A new builder per call, so a result already returned is not changed by later calls.
        text = SpannableStringBuilder(content)
        richTextRanges.clear()
        applyCode()
        applyQuote()
        // Bold runs before italic, so the paired asterisks of bold are already placeholders when
        // the italic pattern looks.
        applyBold()
        applyItalic()
        removePlaceholders()
        return text
    }
}
