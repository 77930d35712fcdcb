/*
 * A horizontal progress bar that draws its progress with a fixed drawable and tints the track by
 * enabled state: the primary color at 15 percent opacity when enabled, a neutral fill when
 * disabled. Setting isEnabled in init runs this override, so the tint is in place from
 * construction.
 */
package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

import net.ixleria.comic.R

import androidx.core.graphics.ColorUtils

class AOGProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
): ProgressBar(context, attrs, defStyleAttr) {
    init {
        progressDrawable = context.getDrawable(R.drawable.aog_progress_drawable)

        isEnabled = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val tintList = if (enabled) {
            val primaryColor = context.getColor(R.color.aogColorPrimary)
            // 255 * 0.15 is 38.25, which truncates to alpha 38.
            val translucentColor = ColorUtils.setAlphaComponent(primaryColor, (255 * 0.15).toInt())
            ColorStateList.valueOf(translucentColor)
        } else {
            ColorStateList.valueOf(context.getColor(R.color.aogColorFillNeutralLight))
        }
        progressBackgroundTintList = tintList
    }
}
