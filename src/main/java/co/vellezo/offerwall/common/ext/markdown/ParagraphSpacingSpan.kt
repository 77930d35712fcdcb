package co.vellezo.offerwall.common.ext.markdown

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

/** Adds [spacing] pixels below the last line of the paragraph it covers (aoApplyParagraphSpacing). */
class ParagraphSpacingSpan(private val spacing: Int) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        if (text is Spanned && end >= text.getSpanEnd(this)) {
            fm.descent += spacing
            fm.bottom += spacing
        }
    }
}
