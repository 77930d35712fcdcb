/*
 * Fetches page images into files on a fixed pool of three threads, tracking which indexes are in
 * flight and which have ended. Callbacks run on the pool thread that handled the request.
 */
package com.jalvinor.reader.comic.downloader

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Downloads page images to their files on a few background threads. A file that is already
 * there counts as downloaded. Each request ends in [onDownload] or [onError] with its index.
 */
class Downloader(
    private val timeoutSeconds: Double,
    private val userAgent: String,
    private val onDownload: (Int) -> Unit,
    private val onError: (Int) -> Unit
) {
    private val executor = Executors.newFixedThreadPool(THREAD_COUNT)
    private val running = Collections.synchronizedSet(HashSet<Int>())
    private val completed = Collections.synchronizedSet(HashSet<Int>())

    fun enqueueDownload(index: Int, url: URL, file: File) {
        // A request for an index that is already running is dropped.
        if (!running.add(index)) return
        // A re-queued index counts as not completed while it runs again.
        completed.remove(index)
        executor.execute {
            // A non-empty existing file counts as success with no network request; any exception
            // from download counts as an error.
            val isSuccess = file.length() > 0 || runCatching { download(url, file) }.isSuccess
            // The index is added here before it leaves running, so it is never in neither set.
            completed.add(index)
            running.remove(index)
            if (isSuccess) onDownload(index) else onError(index)
        }
    }

    fun isRequestAlreadyCompleted(index: Int) = index in completed

    fun shutdown() {
        // Queued requests never run and get no callback; running threads are sent an interrupt.
        executor.shutdownNow()
    }

    private fun download(url: URL, file: File) {
        val connection = url.openConnection() as HttpURLConnection
        try {
            // A timeout of 2.5 seconds becomes 2500 ms for both connecting and reading; 0 or less
            // keeps the connection defaults.
            if (timeoutSeconds > 0) {
                connection.connectTimeout = (timeoutSeconds * 1000).toInt()
                connection.readTimeout = (timeoutSeconds * 1000).toInt()
            }
            if (userAgent.isNotEmpty()) connection.setRequestProperty("User-Agent", userAgent)
            if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode}")
            file.parentFile?.mkdirs()
            // Writes to a .part file and then renames it, so an interrupted download never leaves
            // a non-empty target file that would count as done.
            val partFile = File(file.path + ".part")
            connection.inputStream.use { input -> partFile.outputStream().use { input.copyTo(it) } }
            if (!partFile.renameTo(file)) throw java.io.IOException("cannot write ${file.path}")
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val THREAD_COUNT = 3
    }
}
