/*
 * Picks directories for book data, with every lookup going through a weakly held context set by
 * initialize. The media root prefers the mounted external files dir and falls back to the internal
 * filesDir. The file root swaps an emulated external volume for internal storage. Lookups return
 * null until initialize has stored a context, or once that context is collected.
 */
package com.jalvinor.reader.core.extension

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager

import java.io.File
import java.lang.ref.WeakReference

object StorageHelper {
    const val DATA_DIR_NAME = "data"
    const val BOOKS_DIR_NAME = "books"

    /**
     * The reference is weak, so this object does not keep the context alive.
     */
    private var applicationContextReference: WeakReference<Context?> = WeakReference(null)

    fun initialize(context: Context) {
        applicationContextReference = WeakReference<Context?>(context)
    }

    @JvmStatic
    fun getBookDataDirectoryStore(): File? {
        val rootStorageDirectory = getFileStorageRoot() ?: return null
        makeNoMediaFile(rootStorageDirectory)

        // Roots equal to the internal or media root get a data/books layout; any other root gets
        // books directly under it.
        return if (rootStorageDirectory == getInternalStorageRoot() || rootStorageDirectory == getMediaStorageRoot()) {
            File(File(rootStorageDirectory, DATA_DIR_NAME), BOOKS_DIR_NAME)
        } else {
            File(rootStorageDirectory, BOOKS_DIR_NAME)
        }
    }

    fun getTemporaryBookDataDirectoryStore(): File? {
        val cacheDir = applicationContextReference.get()?.cacheDir ?: return null
        return File(File(cacheDir, DATA_DIR_NAME), BOOKS_DIR_NAME)
    }

    /**
     * The .nomedia marker tells the media scanner to skip this directory. It is created only when
     * the directory exists and the marker is absent, and any failure is swallowed.
     */
    private fun makeNoMediaFile(directory: File) {
        runCatching { File(directory, ".nomedia").takeIf { directory.isDirectory && !it.exists() }?.createNewFile() }
    }

    private fun getInternalStorageRoot(): File? {
        return applicationContextReference.get()?.filesDir
    }

    private fun getFileStorageRoot(): File? {
        val context = applicationContextReference.get() ?: return getMediaStorageRoot()
        val rootStorageDirectory: File? = getMediaStorageRoot()
        if (rootStorageDirectory != null && rootStorageDirectory != getInternalStorageRoot()) {
            val storageManager = context.getSystemService(StorageManager::class.java)
            val storageVolume = storageManager?.getStorageVolume(rootStorageDirectory)
            // An emulated volume is backed by internal storage, so the internal filesDir is used
            // instead.
            if (storageVolume != null && storageVolume.isEmulated) {
                return getInternalStorageRoot()
            }
        }
        return rootStorageDirectory
    }

    private fun getMediaStorageRoot(): File? {
        var rootStorageDirectory: File? = null
        val externalStorageState = Environment.getExternalStorageState()
        if (externalStorageState == Environment.MEDIA_MOUNTED) {
            val externalFilesDir = applicationContextReference.get()?.getExternalFilesDir(null)
            if (externalFilesDir != null) {
                rootStorageDirectory = externalFilesDir
            }
        }
        return rootStorageDirectory ?: getInternalStorageRoot()
    }
}
