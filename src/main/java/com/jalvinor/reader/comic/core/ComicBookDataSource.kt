/*
 * Maps a list of comic images to files in a directory named by the hash of the whole list, queues
 * their downloads, and serves pages built from those files through an LRU memory cache. loadData
 * must run first: it fills imageFiles, imageSizes and downloadRequest at matching indices, which
 * the enqueue methods, getPageContentSize and getPage all read. Download progress and failures
 * reach the Listener through the Downloader callbacks. release empties the page cache and shuts
 * the downloader down.
 */
package com.jalvinor.reader.comic.core

import android.util.LruCache
import android.util.SparseArray
import com.jalvinor.reader.comic.downloader.Downloader
import com.jalvinor.reader.core.core.BookDataSource
import com.jalvinor.reader.core.extension.Log
import com.jalvinor.reader.core.extension.StorageHelper
import com.jalvinor.reader.core.extension.getBytes
import java.io.File
import java.net.URL
import java.security.MessageDigest

class ComicBookDataSource(private val listener: Listener) : BookDataSource, PageContentProvider {

    companion object {
        /**
         * Keeps the first 32 characters of the hex digest.
         */
        fun truncateHash(hash: String) = hash.take(32)

        /**
         * Returns null for an empty list or if hashing throws. Otherwise it returns the lowercase
         * hex SHA-256 of each image's url|width|height joined by commas, so a change to any URL,
         * size or the order gives a new directory.
         */
        val List<Image>.hash: String?
            get() {
                if (isEmpty()) return null

                val concatenated = map {
                    "${it.url}|${it.size.width}|${it.size.height}"
                }.joinToString(",")

                return try {
                    MessageDigest.getInstance("SHA-256")
                        .digest(concatenated.toByteArray())
                        .joinToString("") { "%02x".format(it) }
                } catch (e: Exception) {
                    null
                }
            }

        private var memoryCacheSizeRatio = 0.2

        /**
         * Read only when the page cache is first built. With a 256 MB heap limit and the default
         * 0.2, the cache holds about 51 MB of raw image bytes.
         */
        fun setMemoryCacheSizeRatio(value: Double) { memoryCacheSizeRatio = value.coerceIn(0.0, 1.0) }

        private var imageDownloadRequestTimeout = 0.0

        /**
         * Read only when an instance is constructed, as is the user agent, so set both before
         * creating the data source.
         */
        fun setImageDownloadRequestTimeout(seconds: Double) { imageDownloadRequestTimeout = seconds }

        private var imageDownloadRequestUserAgent = ""

        fun setImageDownloadRequestUserAgent(userAgent: String) { imageDownloadRequestUserAgent = userAgent }
    }

    interface Listener {
        fun onDownload(index: Int)
        fun onError(index: Int)
    }

    var path: String? = null
        private set

    private var pageCache: LruCache<Int, ComicBookPage>? = null

    private val downloadRequest = ArrayList<Pair<URL, File>>()

    private val downloader = Downloader(
        imageDownloadRequestTimeout,
        imageDownloadRequestUserAgent,
        { index -> listener.onDownload(index) },
        { index -> listener.onError(index) }
    )

    private val imageFiles = ArrayList<File>()
    private val imageSizes = SparseArray<SizeF>()

    /**
     * Returns 0 on success, 4 when the list or an image yields no hash, 2 when no cache directory
     * is available, and 5 for a malformed image URL. path is set before the loop, and an early
     * return can leave entries for earlier images in the lists.
     */
    fun loadData(images: List<Image>, isUseTemporaryCache: Boolean): Int {
        val imageHash = images.hash ?: return 4
        val cacheDirectory = (
                if (isUseTemporaryCache) StorageHelper.getTemporaryBookDataDirectoryStore() else
                    StorageHelper.getBookDataDirectoryStore()
                ) ?: return 2

        val cacheDirectoryPath = File(cacheDirectory, truncateHash(imageHash))
        path = cacheDirectoryPath.path

        // Existing files are matched by name without extension, so a cached file is reused
        // whatever its extension. Otherwise a .jpg path is planned.
        val cachedImages = cacheDirectoryPath.listFiles()?.associateBy { it.nameWithoutExtension }.orEmpty()
        for ((index, image) in images.withIndex()) {
            image.hash?.let {
                val imageUrl = runCatching { URL(image.url) }.getOrNull() ?: return 5
                val imageFile = cachedImages[truncateHash(it)]?.also {
                    imageFiles.add(it)
                } ?: File(cacheDirectoryPath, "${truncateHash(it)}.jpg").also {
                    imageFiles.add(it)
                }
                imageSizes.append(index, image.size)
                downloadRequest.add(Pair(imageUrl, imageFile))
                return@let
            } ?: return 4
        }

        return 0
    }

    /**
     * The position in downloadRequest is the index the downloader reports through
     * Listener.onDownload and onError.
     */
    fun enqueueAllImageDownloads() {
        downloadRequest.forEachIndexed { index, (requestUrl, imageFile) ->
            downloader.enqueueDownload(index, requestUrl, imageFile)
        }
    }

    fun enqueueImageDownloads(indices: Iterable<Int>) {
        for (index in indices) {
            // Indices outside the loaded range are skipped silently.
            if (index in downloadRequest.indices) {
                val (requestUrl, imageFile) = downloadRequest[index]
                downloader.enqueueDownload(index, requestUrl, imageFile)
            }
        }
    }

    fun isRequestAlreadyCompleted(index: Int) = downloader.isRequestAlreadyCompleted(index)

    private fun preparePageCacheIfNeeded() {
        if (pageCache == null) {
            pageCache = object : LruCache<Int, ComicBookPage>(
                (Runtime.getRuntime().maxMemory() * memoryCacheSizeRatio.coerceIn(0.0, 1.0))
                    .toInt().coerceAtLeast(1)
            ) {
                override fun sizeOf(key: Int, value: ComicBookPage) = value.rawDataSize
            }
        }
    }

    fun release() {
        pageCache?.evictAll()
        downloader.shutdown()
    }

    // region PageContentProvider
    override val pageContentCount: Int
        get() = imageFiles.size

    override fun getPageContentSize(index: Int): SizeF? {
        return if (index in 0 until pageContentCount) {
            imageSizes.get(index)
        } else null
    }

    override fun getPageContent(index: Int) = getPage(index, true)

    @Synchronized
    private fun getPage(index: Int, useCache: Boolean): ComicBookPage? {
        if (index !in 0 until pageContentCount) return null
        var bookPage = if (useCache) {
            preparePageCacheIfNeeded()
            pageCache!![index]
        } else null
        // On a cache miss the whole file is read. Pages with zero bytes are not cached, and any
        // exception while reading or building the page is logged and yields null.
        if (bookPage == null) {
            try {
                bookPage = ComicBookPage(getPageContentSize(index)!!, imageFiles[index].getBytes())
                if (useCache && bookPage.rawDataSize != 0) pageCache!!.put(index, bookPage)
            } catch (e: Exception) {
                Log.e(javaClass, "page(image) loading error", e)
            }
        }
        return bookPage
    }
    // endregion
}
