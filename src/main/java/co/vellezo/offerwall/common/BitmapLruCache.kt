package co.vellezo.offerwall.common

import android.graphics.Bitmap
import android.util.LruCache

/**
 * 2D Bitmap image를 다루는 LruCache 객체
 *
 */
internal class BitmapLruCache : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8) {
  /**
   * Returns the size of the entry for key and value in kilobytes.
   */
  override fun sizeOf(key: String, value: Bitmap): Int {
    return (value.rowBytes * value.height / 1024)
  }
}
