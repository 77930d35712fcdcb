/*
 * Turns plain or HTML-like strings into styled CharSequences and offers small parsing helpers.
 * Markdown rendering splits text into lines, styles each line, puts its newline back and joins the
 * pieces with TextUtils.concat so spans are kept. Mark tags become either HTML font tags for
 * Html.fromHtml or are stripped from a Spannable, with the enclosed text colored directly.
 */
package co.vellezo.offerwall.common.ext

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import co.vellezo.offerwall.common.ext.markdown.ParagraphSpacingSpan
import co.vellezo.offerwall.common.ext.markdown.applyBoldSpan
import co.vellezo.offerwall.common.ext.markdown.applyBulletSpan
import co.vellezo.offerwall.common.ext.markdown.applyLinkSpan
import co.vellezo.offerwall.common.ext.markdown.applyNumberIndentSpan
import co.vellezo.offerwall.common.ext.markdown.bulletSpanPattern
import co.vellezo.offerwall.common.ext.markdown.numberSpanPattern
import org.json.JSONObject

/**
 * Non-greedy, so two mark pairs on one line give two matches instead of one that spans both.
 */
private val markMacroPattern = "<mark>(.*?)</mark>".toRegex()

fun String.aoToJSONObject(): JSONObject? {
    // Returns null for any text that JSONObject cannot parse.
    return runCatching {
        JSONObject(this)
    }.getOrNull()
}

fun String.aoVersionToInt(): Int {
    // Each part fills a two-digit slot: "1.2.3" becomes (1*100+2)*100+3 = 10203; a non-numeric or
    // empty part throws NumberFormatException.
    return this.split(".").map { it.toInt() }.reduce { acc, i -> acc * 100 + i }
}

// Fallback this to android.text.fromHtml
internal fun String.aoApplyMarkMacro(color: String): CharSequence {
    // The color text is inserted verbatim into the font attribute, and newlines become <br/>
    // because Html.fromHtml collapses raw newlines into spaces.
    return replace("<mark>", "<font color='$color'>")
        .replace("</mark>", "</font>")
        .replace("\n", "<br/>")
        .aoFromHtml()
}

internal fun String.aoFromHtml(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

fun Spannable.aoApplyParagraphSpacing(spacing: Int): Spannable {
    var start = 0
    this.split("\n").forEach {
        val end = start + it.length
        if (it.isNotEmpty() == true) {
            setSpan(ParagraphSpacingSpan(spacing), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The extra 1 skips the newline that split removed, so for "ab\n\ncd" spans cover 0..2 and
        // 4..6, and the empty line gets none.
        start += it.length + 1
    }
    return this
}

fun String.aoApplyMarkdown(
    @ColorInt linkTextColor: Int = 0,
    isNumberBold: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null
): CharSequence {
    return split("\n")
        .map {
            SpannableStringBuilder(it).apply {
                applyBoldSpan()
                applyLinkSpan(linkTextColor, onLinkClick)
                when {
                    // Numbered lines take precedence, so a line matching both patterns gets only
                    // number indentation.
                    numberSpanPattern.containsMatchIn(this) -> applyNumberIndentSpan(isNumberBold)
                    bulletSpanPattern.containsMatchIn(this) -> applyBulletSpan()
                }
                append("\n")
            }
        }.apply {
            // split always yields at least one line, so the last builder exists and loses only the
            // newline appended above; empty input comes out empty.
            this.lastOrNull()
                ?.delete(this.last().length - 1, this.last().length)
        }
        .toTypedArray().let {
            TextUtils.concat(*it)
        }
}

fun Spannable.aoApplyMarkMacro(markColor: Int): CharSequence {
    val spannable = SpannableStringBuilder(this)

    markMacroPattern.findAll(spannable).toList().asReversed().forEach { m ->
        val start = m.range.first
        val end = m.range.last
        val insideValue = m.groups[1]?.value ?: return@forEach

        // Replace mark tag.
        val markEndIndex = "</mark>".length
        // The closing tag is removed first so that start still points at the opening tag. For
        // "a<mark>bc</mark>" the range is 1..15: 9..16 is cut, then 1..7, which leaves "bc" at
        // 1..3 for the span.
        spannable.replace(end - markEndIndex + 1, end + 1, "")

        val markStartIndex = "<mark>".length
        spannable.replace(start, start + markStartIndex, "")

        val insideEnd = start + insideValue.length
        spannable.setSpan(
            ForegroundColorSpan(markColor),
            start,
            insideEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

fun Spannable.aoApplyMarkdown(
    @ColorInt linkTextColor: Int = 0,
    isNumberBold: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null
): CharSequence {
    // Same per-line pipeline as the String overload above.
    return split("\n")
        .map {
            SpannableStringBuilder(it).apply {
                applyBoldSpan()
                applyLinkSpan(linkTextColor, onLinkClick)
                when {
                    numberSpanPattern.containsMatchIn(this) -> applyNumberIndentSpan(isNumberBold)
                    bulletSpanPattern.containsMatchIn(this) -> applyBulletSpan()
                }
                append("\n")
            }
        }.apply {
            this.lastOrNull()
                ?.delete(this.last().length - 1, this.last().length)
        }
        .toTypedArray().let {
            TextUtils.concat(*it)
        }
}
