/*
 * Footnote popover sized to the controller's wrapper view. It clears the controller's
 * footnotePopoverView when dismissed. When moving to a footnote, it pushes the current page to
 * history and then opens the footnote's spine item at its anchor.
 */
package com.jalvinor.reader.epub.core

import android.content.Context
import android.view.View

class GoToFootnotePopoverView(context: Context,
                              footnote: EpubFootnote,
                              private val controller: EpubReaderController,
                              renderingContext: EpubRenderingContext
) : EpubFootnotePopoverView(context, footnote, renderingContext) {
    override fun popoverViewDidLoad() {
        super.popoverViewDidLoad()

        val width = controller.listener.wrapperView.measuredWidth
        val height = controller.listener.wrapperView.measuredHeight

        // Exact specs force the popover to the wrapper's measured size, then layout places it at
        // the top-left so it covers the whole wrapper.
        measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, width, height)
    }

    override fun popoverViewDidDismiss() {
        super.popoverViewDidDismiss()

        controller.footnotePopoverView = null
    }

    override fun moveToFootnote(footnote: EpubFootnote) {
        super.moveToFootnote(footnote)

        val spineIndex = footnote.spineIndex
        val anchor = footnote.anchor

        // currentPage is read before viewPageBySpineIndexAndAnchor runs, so the history entry
        // holds the page shown before the jump.
        controller.pushHistory(controller.currentPage, null)
        controller.viewPageBySpineIndexAndAnchor(spineIndex, anchor, null)
    }
}
