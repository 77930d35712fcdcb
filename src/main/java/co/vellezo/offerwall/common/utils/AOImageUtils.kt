package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.widget.ImageView

object AOImageUtils {
    /** Shows [bitmap] blurred in [view]: scaled down by [radius] and stretched back, which smears its detail. */
    fun setBlurImage(bitmap: Bitmap, radius: Int, view: ImageView) {
        val scale = radius.coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).coerceAtLeast(1), (bitmap.height / scale).coerceAtLeast(1), true)
        view.setImageBitmap(Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true))
    }
}
