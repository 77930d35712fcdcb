/*
 * Downloads an image for imageView and reads the body fully. The image is decoded, cached under
 * cacheKey and stored in bitmapRef, then shown on the main thread if the view's tag still equals
 * cacheKey. Failed requests are ignored.
 */
package co.vellezo.offerwall.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import co.vellezo.offerwall.common.utils.AOImageLoader

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ViewImageCallback(
    val bitmapRef: Ref.ObjectRef<Bitmap?>,
    val cacheKey: String,
    val imageView: ImageView,
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    // no-op
  }

  override fun onResponse(call: Call, response: Response) {
    response.use {
    if (!response.isSuccessful) throw IOException("Failed to download file: $response")

    val inputStream = BufferedInputStream(response.body?.byteStream())
    val outputStream = ByteArrayOutputStream()

    val buffer = ByteArray(4096)
    var bytesRead: Int
    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
      outputStream.write(buffer, 0, bytesRead)
    }

    val byteArray = outputStream.toByteArray()
    // A null decode result skips caching, but it is still written to bitmapRef below and
    // suppresses display.
    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)?.apply {
      AOImageLoader.cache.put(cacheKey, this)
    }

    bitmapRef.element = bitmap
    // The tag check skips views that were rebound to another key while the download ran.
    if (bitmap != null && imageView.tag == cacheKey) {
      Handler(Looper.getMainLooper()).post {
        // The posted block reads bitmapRef.element when it runs, so a later write to the shared
        // ref changes what is shown.
        imageView.setImageBitmap(bitmapRef.element)
      }
    }
    }
  }
}
