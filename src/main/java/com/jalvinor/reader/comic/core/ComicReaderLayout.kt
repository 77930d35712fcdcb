package com.jalvinor.reader.comic.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.jalvinor.reader.core.PageEffectDuration
import com.jalvinor.reader.core.core.BaseReaderLayout

class ComicReaderLayout(
    context: Context,
    attrs: AttributeSet?
) : BaseReaderLayout(context, attrs) {

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val defaultFlag = 0
    }

    // The page effect group holds the page; the page effect view lies over it during a page effect.
    override val pageEffectGroup: FrameLayout = FrameLayout(context).also { addView(it) }
    override val pageEffectView: View = View(context).apply { visibility = INVISIBLE }.also { addView(it) }

    init {
        pageEffectDuration = PageEffectDuration.DEFAULT
    }
}
