/*
 * Resolves the aogColorPrimaryVariant color resource against the detail activity through
 * ContextCompat, returning the color int on each call.
 */
package co.vellezo.offerwall.base.ui

import androidx.core.content.ContextCompat

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity

internal class PrimaryColorProvider(private val activity: DetailActivity) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(activity, R.color.aogColorPrimaryVariant)
    }
}
