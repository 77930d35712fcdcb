/*
 * Crops a margin off a bitmap, caches the result and shows it on imageView.
 */
package co.vellezo.offerwall.common

import android.graphics.Bitmap
import android.widget.ImageView

import co.vellezo.offerwall.common.utils.AOImageLoader

internal class ImageCropCallback(
    val width: Int,
    val height: Int,
    val cacheKey: String,
    val imageView: ImageView,
) : (Bitmap) -> Unit {
  override operator fun invoke(bitmap: Bitmap) {
    // width and height are margins cut from each side, not the output size. A 100x80 bitmap with
    // width 10 and height 5 gives an 80x70 crop starting at (10, 5).
    val crop = Bitmap.createBitmap(bitmap, width, height, bitmap.width - width * 2, bitmap.height - height * 2)
    AOImageLoader.cache.put(cacheKey, crop)
    if (imageView.tag == cacheKey) {
      AOImageLoader.handler.post { imageView.setImageBitmap(crop) }
    }
  }
}
