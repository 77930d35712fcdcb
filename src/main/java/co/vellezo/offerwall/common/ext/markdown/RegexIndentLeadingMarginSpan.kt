/*
 * Leading margin span that gives a paragraph a hanging indent: the first line has no margin, and
 * the wrapped lines are indented. When the first line is drawn, the span measures the width of the
 * text before the regex's last group and stores it. Because the width is stored as mutable state
 * during drawing, any margin requested before that draw uses the default of 50 pixels.
 */
package co.vellezo.offerwall.common.ext.markdown

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class RegexIndentLeadingMarginSpan(private val indentRegex: Regex) : LeadingMarginSpan {
    private var indentMargin = 0

    private var isMarginCalculator = false
    private var defaultMarginValue = 50

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        currentMarginLocation: Int,
        paragraphDirection: Int,
        lineTop: Int,
        lineBaseline: Int,
        lineBottom: Int,
        text: CharSequence,
        lineStart: Int,
        lineEnd: Int,
        isFirstLine: Boolean,
        layout: Layout
    ) {
        // Only the first line is measured, since the marker sits on that line.
        if (isFirstLine) {
            val lineText = text.subSequence(lineStart, lineEnd).toString()
            val matchResult = indentRegex.find(lineText)
            if (matchResult != null) {
                val indentRange = matchResult.groups.lastOrNull()?.range
                // Measures the text from line start up to where the item text (the last group) begins;
                // if subSequence throws, the earlier margin stays.
                runCatching { text.subSequence(lineStart, lineStart + (indentRange?.first ?: 0)).toString() }
                    .onSuccess { indent ->
                        indentMargin = paint.measureText(indent).toInt()
                        isMarginCalculator = true
                    }
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Wrapped lines line up under the item text once it has been measured; until then they
        // fall back to 50.
        return if (first) 0 else if (isMarginCalculator) indentMargin else defaultMarginValue
    }

}
