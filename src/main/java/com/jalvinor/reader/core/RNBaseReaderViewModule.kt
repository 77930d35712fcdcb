/*
 * Bridges promise-based calls from React Native to reader views and to the on-disk book stores.
 * Storage calls get the book-data or temporary directory from StorageHelper and hand directories
 * or files to FileClearWorkManager. Their promises resolve as soon as work is queued, before any
 * deletion has run. View calls look up a reader view by its native tag through withView and
 * forward the request to it. A view that can't be found resolves false, or null for the view mode.
 * Beyond the React context it holds no state.
 */
package com.jalvinor.reader.core

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.jalvinor.reader.core.core.BaseReaderController
import com.jalvinor.reader.core.core.BaseReaderLayout
import com.jalvinor.reader.core.core.BaseRenderingContext
import com.jalvinor.reader.core.extension.StorageHelper
import com.jalvinor.reader.core.extension.withView
import com.jalvinor.reader.core.worker.FileClearWorkManager
import java.io.File

class RNBaseReaderViewModule<
        RNReaderView : RNBaseReaderView<RenderingContext, RenderingContextBuilder, Controller, ControllerListener, ReaderLayout, Source>,
        RenderingContext : BaseRenderingContext,
        RenderingContextBuilder : BaseRenderingContext.Builder<RenderingContext>,
        Controller : BaseReaderController<RenderingContext, RenderingContextBuilder, ControllerListener, ReaderLayout>,
        ControllerListener : BaseReaderController.BaseListener,
        ReaderLayout : BaseReaderLayout,
        Source
        >(
    private val context: ReactApplicationContext
) {

    fun getDataPath(promise: Promise) {
        // When StorageHelper returns no directory, the promise resolves with null instead of being
        // rejected.
        promise.resolve(StorageHelper.getBookDataDirectoryStore()?.path)
    }

    fun getTemporaryDataPath(promise: Promise) {
        promise.resolve(StorageHelper.getTemporaryBookDataDirectoryStore()?.path)
    }

    // This queues the book-data directory itself for clearing. If the store is null, nothing
    // happens.
    private fun removeBookDataAll() {
        StorageHelper.getBookDataDirectoryStore()?.run {
            FileClearWorkManager.enqueueWork(this)
        }
    }

    private fun removeTemporaryDataAll() {
        StorageHelper.getTemporaryBookDataDirectoryStore()?.run {
            FileClearWorkManager.enqueueWork(this)
        }
    }

    // Each known target resolves true even when a store is null and nothing was queued. Any other
    // string resolves false.
    fun removeAll(target: String, promise: Promise) {
        when (target) {
            "all" -> {
                removeTemporaryDataAll()
                removeBookDataAll()
                promise.resolve(true)
            }
            "book-data" -> {
                removeBookDataAll()
                promise.resolve(true)
            }
            "temporary-data" -> {
                removeTemporaryDataAll()
                promise.resolve(true)
            }
            "paging-cache" -> {
                // Only the grandchildren of the book-data directory are queued, so each top-level
                // entry stays in place. For example, with bookData/bookA/{x,y} and
                // bookData/note.txt, x and y are queued while bookA and note.txt are kept.
                StorageHelper.getBookDataDirectoryStore()?.let { nullableBookDataDirectory ->
                    nullableBookDataDirectory
                        .takeIf { it.exists() }
                        ?.run {
                            // listFiles can return null, so orEmpty turns that into an empty
                            // array. toList copies the already flattened list before it is queued.
                            listFiles().orEmpty()
                                .map { parent -> if (parent.isDirectory) parent.listFiles().orEmpty() else emptyArray() }
                                .flatMap { children -> children.asIterable() }
                                .toList() // get snapshot
                                .run { FileClearWorkManager.enqueueWork(this) }
                        }
                }
                // This resolves true whether or not the directory existed.
                promise.resolve(true)
            }

            else -> promise.resolve(false)
        }
    }

    // The temporary copy is queued only if it exists. The result reflects only the book-data
    // directory: true when it existed and was queued, false otherwise.
    fun removeBook(directoryName: String, promise: Promise) {
        StorageHelper.getTemporaryBookDataDirectoryStore()?.let { dataStoreDirectory ->
            FileClearWorkManager.enqueueWorkIfFileExists(
                File(dataStoreDirectory.absolutePath, directoryName)
            )
        }
        StorageHelper.getBookDataDirectoryStore()?.let { dataStoreDirectory ->
            File(dataStoreDirectory.absolutePath, directoryName).takeIf { it.exists() }?.let { directory ->
                FileClearWorkManager.enqueueWork(directory)
                promise.resolve(true)
                // The early return keeps the false resolution below from running after true.
                return
            }
        }
        promise.resolve(false)
    }

    // The view answers synchronously. also passes its Boolean to resolve unchanged.
    fun canHistoryBack(nativeTag: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = { it.canHistoryBack().also(promise::resolve) },
            onFail = { promise.resolve(false) }
        )
    }

    // The promise settles inside the view's callback, so it may resolve after this call returns,
    // with whatever success the view reports.
    fun historyBack(nativeTag: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = {
                it.historyBack { isSuccess ->
                    promise.resolve(isSuccess)
                }
            },
            onFail = { promise.resolve(false) }
        )
    }

    // The page is forwarded exactly as given, with no range check in this method.
    fun pushHistory(nativeTag: Int, page: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = {
                it.pushHistory(page) { isSuccess ->
                    promise.resolve(isSuccess)
                }
            },
            onFail = { promise.resolve(false) }
        )
    }

    fun goToPrevPage(nativeTag: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = {
                it.goToPrevPage { isSuccess ->
                    promise.resolve(isSuccess)
                }
            },
            onFail = { promise.resolve(false) }
        )
    }

    fun goToNextPage(nativeTag: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = {
                it.goToNextPage { isSuccess ->
                    promise.resolve(isSuccess)
                }
            },
            onFail = { promise.resolve(false) }
        )
    }

    fun goToPage(nativeTag: Int, page: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = {
                it.goToPage(page) { isSuccess ->
                    promise.resolve(isSuccess)
                }
            },
            onFail = { promise.resolve(false) }
        )
    }

    // The promise resolves with viewMode.value, or with null rather than false when the view is
    // missing.
    fun getViewMode(nativeTag: Int, promise: Promise) {
        withView(
            context,
            nativeTag,
            onSuccess = { promise.resolve(it.viewMode.value) },
            onFail = { promise.resolve(null) }
        )
    }
}
