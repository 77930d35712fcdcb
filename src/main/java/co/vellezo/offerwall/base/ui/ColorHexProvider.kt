/*
 * Returns the detail activity's current highlightColor value, formatted by aoToColorHex and read
 * afresh on each call.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.common.ext.aoToColorHex

internal class ColorHexProvider(private val activity: DetailActivity) : () -> String {
    override fun invoke(): String {
        return activity.highlightColor.value.aoToColorHex()
    }
}
