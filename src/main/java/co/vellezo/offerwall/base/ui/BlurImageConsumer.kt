/*
 * Takes a loaded bitmap on the detail screen and sets it directly as the icon image. It then
 * passes the same bitmap, a radius of 38.aoDp() and the thumbnail view to
 * AOImageUtils.setBlurImage.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.Bitmap

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.common.utils.AOImageUtils
import co.vellezo.offerwall.ui.common.ext.aoDp

internal class BlurImageConsumer(private val activity: DetailActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.binding.value.icon.setImageBitmap(bitmap)

        val blurRadius = 38.aoDp()
        val blurView = activity.binding.value.thumbnail
        AOImageUtils.setBlurImage(bitmap, blurRadius, blurView)
    }
}
