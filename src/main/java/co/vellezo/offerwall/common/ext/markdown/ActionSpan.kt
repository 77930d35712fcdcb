/*
 * Clickable span that draws its range underlined in the given color, without fake bold, and runs
 * the optional callback on tap; with no callback a tap does nothing.
 */
package co.vellezo.offerwall.common.ext.markdown

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionSpan(
    private val color: Int,
    private val onClick: (() -> Unit)? = null
) : ClickableSpan() {
    override fun onClick(widget: View) {
        this.onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isFakeBoldText = false
        ds.isUnderlineText = true
    }
}
