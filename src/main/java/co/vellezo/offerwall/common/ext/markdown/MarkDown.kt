/*
 * Extension functions that turn markdown-like markers in a SpannableStringBuilder into spans:
 * double-asterisk bold, bracket-and-parenthesis links, and numbered or dash-bullet lines with a
 * hanging indent. Each one edits the builder in place and returns it, so the calls can be chained.
 * The bold and link loops search again from the start after each edit, because deleting marker
 * characters shifts every later index. The bullet and number functions cover the whole builder
 * with a RegexIndentLeadingMarginSpan, which measures the indent only when the text is drawn.
 */
package co.vellezo.offerwall.common.ext.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

private val boldSpanPattern = Regex("\\*\\*(.*?)\\*\\*")
private val linkSpanPattern = Regex("\\[(.*?)]\\((.*?)\\)")
/**
 * Without the MULTILINE option, ^ and $ anchor to the whole builder, so findAll on these two
 * patterns yields at most one match.
 */
internal val numberSpanPattern = Regex("^\\s*(\\d+)\\.\\s*(.*)$")
internal val bulletSpanPattern = Regex("^\\s*-\\s*([^-].*)$")
private val bulletReplacePattern = Regex("^\\s*•\\s*([^•].*)$")

internal fun SpannableStringBuilder.applyBoldSpan(): SpannableStringBuilder {

    var match = boldSpanPattern.find(this)

    while (match != null) {
        val groups = match.groups
        groups[1]?.let {
            val start = it.range.first
            val end = it.range.last
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The closing marker is removed first so that start still points at the text; the span
            // set above moves left with the deletion. For "a **b** c", the span covers 4..5, then
            // 5..7 and 2..4 are deleted.
            delete(end + 1, end + 3) // end 의 index 는 포함하지 않기 때문에 +1 로 처리
            delete(start - 2, start) // start 의 index 는 포함하기 때문에 -2 로 처리
        }
        match = boldSpanPattern.find(this)
    }

    return this
}

internal fun SpannableStringBuilder.applyBulletSpan(): SpannableStringBuilder {
    val matches = bulletSpanPattern.findAll(this)

    // The first character becomes a bullet glyph, and the indent span searches with the bullet
    // pattern so it finds the glyph written here.
    matches.forEach { match ->
        this.replace(0, 1, "•")
        this.setSpan(
            RegexIndentLeadingMarginSpan(bulletReplacePattern),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

internal fun SpannableStringBuilder.applyLinkSpan(
    color: Int,
    onClick: ((link: String) -> Unit)? = null
): SpannableStringBuilder {
    var match = linkSpanPattern.find(this)

    while (match != null) {
        val groups = match.groups
        groups[1]?.let { text ->
            groups[2]?.let { link ->
                val start = text.range.first
                val end = text.range.last
                setSpan(
                    ActionSpan(color) { onClick?.invoke(link.value) },
                    start,
                    end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Removes "](link)", which is 1+1+length+1 characters. For "[ab](u)", end is 2, so
                // 3..7 is deleted, and then the "[" at 0.
                delete(end + 1, end + 3 + link.value.length + 1) // end 의 index 는 포함하지 않기 때문에 +1 로 처리
                delete(start - 1, start) // start 의 index 는 포함하기 때문에 -1 로 처리
            }
        }
        match = linkSpanPattern.find(this)
    }

    return this
}

internal fun SpannableStringBuilder.applyNumberIndentSpan(isNumberBold: Boolean = false): SpannableStringBuilder {
    val matches = numberSpanPattern.findAll(this)

    matches.forEach { match ->
        match.groups[2]?.let { text ->
            this.setSpan(
                RegexIndentLeadingMarginSpan(numberSpanPattern),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Bolds the number, dot and spaces before the item text; for "12. Item" this is 0..4.
            if (isNumberBold) {
                this.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.range.first,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

    return this
}
