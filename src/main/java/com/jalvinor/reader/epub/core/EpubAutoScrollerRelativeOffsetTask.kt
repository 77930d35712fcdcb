/*
 * Timer task that, on each tick, posts to the UI thread a scroll of the controller's web view by
 * the scroller's velocity, then damps that velocity by five percent.
 */
package com.jalvinor.reader.epub.core

import com.jalvinor.reader.core.extension.runOnUiThread
import java.util.TimerTask

class EpubAutoScrollerRelativeOffsetTask(private val controller: EpubReaderController,
                                         private val scroller: EpubReaderController.EpubAutoScroller) : TimerTask() {
    override fun run() {
        runOnUiThread {
            val webView = controller.webView.asView()
            // toInt truncates, so once the velocity drops below 1 the view no longer moves even
            // though the task keeps running.
            webView.scrollTo(webView.scrollX, webView.scrollY + scroller.scrollVelocity.toInt())
            scroller.scrollVelocity *= 0.95f
        }
    }
}
