/*
 * Shows one footnote in a popover. When the popover loads, it fills in a title (hidden when
 * empty), the message rendered from HTML and a move button, colors them from the rendering
 * context, and then sizes the popover to fit the text. Each time the popover is about to show, the
 * background tint is set again, at 90% opacity in dark mode. The button appears only for EPUB2
 * footnotes, and clicking it calls the overridable moveToFootnote. The height comes from an
 * estimate based on the text's width, not from a measured layout.
 */
package com.jalvinor.reader.epub.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.jalvinor.reader.core.extension.dimen
import com.jalvinor.reader.core.extension.findLazy
import com.jalvinor.reader.core.extension.withAlpha
import com.jalvinor.reader.epub.R
import com.jalvinor.reader.epub.view.PopoverView
import kotlin.math.ceil

@SuppressLint("ViewConstructor")
open class EpubFootnotePopoverView(
        context: Context,
        private val footnote: EpubFootnote,
        private val renderingContext: EpubRenderingContext
) : PopoverView(context, layout = R.layout.footnote_popover) {
    private val titleView by findLazy<TextView>(R.id.title)
    private val messageView by findLazy<TextView>(R.id.message)
    private val button by findLazy<Button>(R.id.move_button)

    override fun popoverViewWillShow() {
        super.popoverViewWillShow()

        val alpha = if (renderingContext.isDarkMode) 0.9f else 1.0f
        // With no background color the tint falls back to white, and in dark mode the popover is
        // slightly see-through.
        setDrawableTintColor(withAlpha(alpha, renderingContext.backgroundColor ?: Color.WHITE))
    }

    override fun popoverViewDidLoad() {
        super.popoverViewDidLoad()

        footnote.title.let {
            if (!TextUtils.isEmpty(it)) {
                titleView.text = it
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
        }

        titleView.setTextColor(renderingContext.foregroundColor ?: Color.BLACK)

        messageView.maxWidth = dimen(R.dimen.footnote_content_width)
        messageView.text = Html.fromHtml(footnote.text, Html.FROM_HTML_MODE_LEGACY)
        messageView.setTextColor(renderingContext.foregroundColor ?: Color.BLACK)

        // Tints the first compound drawable with the primary color using SRC_ATOP, which keeps its
        // shape but replaces its colors, then sets it back as the only compound drawable.
        val compoundDrawable = button.compoundDrawables[0].apply {
            colorFilter = PorterDuffColorFilter(renderingContext.primaryColor, PorterDuff.Mode.SRC_ATOP)
        }
        button.setCompoundDrawables(compoundDrawable, null, null, null)
        // Button text is white in dark mode and black otherwise, at 60% opacity.
        button.setTextColor(withAlpha(0.6f, when (renderingContext.isDarkMode) {
            true -> Color.WHITE
            false -> Color.BLACK
        }))

        if (footnote.type == EpubFootnote.FootnoteType.EPUB2) {
            button.visibility = View.VISIBLE
            button.setOnClickListener { moveToFootnote(footnote) }
        } else {
            button.visibility = View.GONE
        }

        updatePopoverViewContentSize()
    }

    /**
     * By default this only calls dismissPopover(true); an override can add more before or after
     * it.
     */
    open fun moveToFootnote(footnote: EpubFootnote) {
        dismissPopover(true)
    }

    /**
     * Estimates the height from the width of the message drawn as one line, so line breaks inside
     * the text are not counted.
     */
    private fun updatePopoverViewContentSize() {
        val viewWidth = dimen(R.dimen.footnote_content_width)
        val viewMinHeight = dimen(R.dimen.footnote_content_height)
        val viewBottomMargin = dimen(R.dimen.footnote_content_bottom_margin)

        val scrollView = findViewById<ScrollView>(R.id.message_container)!!
        val scrollViewLayoutParam = (scrollView.layoutParams as LinearLayout.LayoutParams)
        val viewContentAreaWidth = viewWidth - scrollViewLayoutParam.marginStart - scrollViewLayoutParam.marginEnd
        // Height left for the text: the configured content height minus the bottom margin and the
        // scroll view's top offset.
        val viewContentAreaHeight = viewMinHeight - viewBottomMargin - scrollView.top

        val textBounds = Rect()
        val message = messageView.text.toString()
        messageView.paint.getTextBounds(message, 0, message.length, textBounds)
        // For example, text 900 px wide in a 400 px content area gives ceil(2.25) = 3 lines.
        val estimatedLines = ceil(textBounds.width().toFloat() / viewContentAreaWidth).toInt()
        // With 3 lines of 40 px, 120 fits when it is below the content height, and then the
        // margins are added twice (top 30, margin 10, bottom margin 0 gives 120 + 80 = 200);
        // otherwise the full configured height is used and the scroll view takes the rest.
        val viewHeight = when {
            estimatedLines * messageView.lineHeight < viewContentAreaHeight ->
                estimatedLines * messageView.lineHeight + (scrollView.top + viewBottomMargin + scrollViewLayoutParam.bottomMargin) * 2
            else -> viewMinHeight
        }

        setContentSizeForViewInPopover(Point(viewWidth, viewHeight))
    }
}
