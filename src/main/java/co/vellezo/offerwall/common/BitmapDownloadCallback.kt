/*
 * Reads a whole OkHttp response body into memory, decodes it as a bitmap, caches it under cacheKey
 * and posts it to callback through AOImageLoader.handler. Failed requests and undecodable bodies
 * never reach callback.
 */
package co.vellezo.offerwall.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import co.vellezo.offerwall.common.utils.AOImageLoader

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BitmapDownloadCallback(
    val cacheKey: String,
    val callback: (Bitmap) -> Unit,
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    // no-op
  }

  override fun onResponse(call: Call, response: Response): Unit = response.use {
    // A non-success status stops here, before any body is read, so nothing is cached.
    if (!response.isSuccessful) throw IOException("Failed to download file: $response")

    val inputStream = BufferedInputStream(response.body?.byteStream())
    val outputStream = ByteArrayOutputStream()

    val buffer = ByteArray(4096)
    var bytesRead: Int
    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
      outputStream.write(buffer, 0, bytesRead)
    }

    val byteArray = outputStream.toByteArray()
    // decodeByteArray returns null for bytes it cannot decode, and the let then skips both caching
    // and callback.
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)?.let { b ->
      AOImageLoader.cache.put(cacheKey, b)
      AOImageLoader.handler.post { callback(b) }
    }
  }
}
