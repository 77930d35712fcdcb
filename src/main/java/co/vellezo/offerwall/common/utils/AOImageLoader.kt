/*
 * Loads images over HTTP or HTTPS into ImageViews or callbacks, using a shared bitmap cache keyed
 * by URL and one OkHttpClient per host. Before loading, a view's tag is set to the requested URL.
 * A finished download is shown only if the tag still holds that same String object, so a recycled
 * view is not overwritten by an older request. Results reach the UI through the main-looper
 * handler. Failed, non-2xx and undecodable responses are dropped silently, so the view paths keep
 * their placeholder.
 */
package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import co.vellezo.offerwall.common.BitmapLruCache


import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.util.HashMap

internal object AOImageLoader {
    @JvmField
    var cache: LruCache<String, Bitmap> = BitmapLruCache()

    @JvmStatic
    private val clients = HashMap<String, OkHttpClient>()
    private fun getClient(url: String): OkHttpClient {
        val hostname = url.split("/")[2]
        val client = clients[hostname]
        if(client == null){
            val newClient = OkHttpClient.Builder().build()
            clients[hostname] = newClient
            return newClient
        }
        return client
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private fun isInternal(url: String) = url.matches(Regex("^(https?)://.*"))

    fun downloadFileAsync(downloadUrl: String?, view: ImageView, placeHolder: Int = 0,){
        // bind downloadUrl to view's tag.
        view.tag = downloadUrl

        if(downloadUrl == null) {
            handler.post { view.setImageResource(placeHolder) }
            return
        }

        if (!isInternal(downloadUrl)) {
            handler.post { view.setImageResource(placeHolder) }
            return
        }

        var bitmap: Bitmap? = cache.get(downloadUrl)
        if (bitmap != null){
            // using handler to run UI related code inside thread.
            if(Looper.myLooper() == Looper.getMainLooper()) view.setImageBitmap(bitmap)
            else handler.post { view.setImageBitmap(bitmap) }
            return
        }
        // Set directly on the calling thread, unlike the posted placeholders above.
        view.setImageResource(placeHolder)
        val request = Request.Builder().url(downloadUrl).build()

        getClient(downloadUrl).newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) { response.close(); return }
                response.body?.bytes()?.also {
                    val decoded = BitmapFactory.decodeByteArray(it, 0, it.size) ?: return
                    bitmap = decoded
                    cache.put(downloadUrl, decoded)
                    // This identity check passes only while the tag is still this exact
                    // downloadUrl object, not merely an equal string.
                    if (view.tag as String? === downloadUrl) {
                        handler.post { view.setImageBitmap(decoded) }
                    }
                }
            }
        })
    }

    fun downloadFileAsync(
        downloadUrl: String?,
        view: ImageView,
        vertical: Int,
        horizontal: Int,
        placeHolder: Int = 0
    ){
        // Preset image
        view.setImageResource(placeHolder)

        // bind downloadUrl to view's tag.
        view.tag = downloadUrl

        // ImageLoadCallback repeats the tag check and does the scaling, while the callback
        // overload handles caching and fetching.
        val listener = ImageLoadCallback(horizontal, vertical, downloadUrl, view)
        downloadFileAsync(downloadUrl, listener)
    }

    fun downloadFileAsync(downloadUrl: String?, callback: (Bitmap) -> Unit){
        if(downloadUrl == null) return
        if(!isInternal(downloadUrl)) return
        val bitmap = cache[downloadUrl]
        if(bitmap != null) {
            // The callback always runs later on the main thread, even on a cache hit from the main
            // thread.
            Handler(Looper.getMainLooper()).post { handler.post { callback(bitmap) } }
            return
        }
        val request = Request.Builder().url(downloadUrl).build()

        getClient(downloadUrl).newCall(request).enqueue(SlotHolder(downloadUrl, callback))
    }
}

/**
 * Shows a delivered bitmap in view, scaled to horizontal width by vertical height when both are
 * positive, and otherwise at its own size.
 */
internal class ImageLoadCallback(
    private val horizontal: Int,
    private val vertical: Int,
    private val url: String?,
    private val view: ImageView
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // the view may have been bound to another url meanwhile
        if (view.tag as String? !== url) return
        if (horizontal > 0 && vertical > 0) {
            view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, horizontal, vertical, true))
        } else {
            view.setImageBitmap(bitmap)
        }
    }
}

/**
 * Caches, then calls the callback on the main thread. Non-2xx and
 * undecodable responses are dropped.
 */
internal class SlotHolder(private val url: String, private val callback: (Bitmap) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {}
    override fun onResponse(call: Call, response: Response) {
        // Unsuccessful responses are closed here, while successful ones are consumed by bytes().
        if(!response.isSuccessful) { response.close(); return }
        response.body?.bytes()?.also {
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size) ?: return
            AOImageLoader.cache.put(url, bitmap)
            AOImageLoader.handler.post { callback(bitmap) }
        }
    }
}
