// The rest of ComicReaderLayout.kt as the first commit had it: what the built ComicReaderLayout
// (src/main/java) holds in another form. Its page effect views come from unnamed.LazyHolder and
// PageEffectViewProvider, which exist nowhere, and it extends unnamed.PageTransitionLayout with
// unnamed.PageEffectDuration (unbuilt second copies of BaseReaderLayout and PageEffectDuration). The built
// layout makes the two views itself and extends BaseReaderLayout; its companion stands there unchanged.
package com.jalvinor.reader.comic.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import unnamed.LazyHolder
import unnamed.PageEffectDuration
import unnamed.PageEffectViewProvider
import unnamed.PageTransitionLayout

class ComicReaderLayout(
    context: Context,
    attrs: AttributeSet
) : PageTransitionLayout(context, attrs) {

    // Index 0 provides the page effect view, index 1 the page effect group.
    private val pageEffectViewHolder = LazyHolder(PageEffectViewProvider(this, 0))
    private val pageEffectGroupHolder = LazyHolder(PageEffectViewProvider(this, 1))

    init {
        // Runs after both holders above are created, since initializers and init blocks run in
        // declaration order.
        duration = PageEffectDuration.DEFAULT
    }

    override fun getPageEffectView(): View {
        // The cast is unchecked, so a holder value that is not a View throws ClassCastException on
        // first access.
        return pageEffectViewHolder.value as View
    }

    override fun getPageEffectGroup(): FrameLayout {
        return pageEffectGroupHolder.value as FrameLayout
    }

}
