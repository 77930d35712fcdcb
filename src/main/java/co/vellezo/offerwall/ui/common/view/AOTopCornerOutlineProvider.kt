package co.vellezo.offerwall.ui.common.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to a rectangle with only its top corners rounded by [cornerRadius] pixels: the
 * rounded rectangle reaches below the view by the radius, so its bottom corners fall outside.
 */
class AOTopCornerOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, (view.height + cornerRadius).toInt(), cornerRadius)
    }
}
