/*
 * Helpers for files: raw bytes, Java-serialized objects written and read back, error logging, and
 * zip extraction. Each operation that can fail runs inside runCatching and reports failure as null
 * or false instead of throwing. Both unzip paths write through writeEntry, which refuses any entry
 * whose canonical path falls outside the destination directory.
 */
package com.jalvinor.reader.core.extension

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

fun File.getBytes(): ByteArray = readBytes()

/**
 * Any failure, such as a missing file or an unreadable stream, yields null. The cast to T is
 * unchecked, so a stored object of another type may only fail later, where the caller uses it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> loadObject(file: File): T? = runCatching {
    FileInputStream(file).use { stream -> ObjectInputStream(stream).use { it.readObject() as T } }
}.getOrNull()

fun saveToFile(obj: Any, file: File): Boolean = runCatching {
    // Creates missing parent directories first so that a fresh path can be written. Any failure
    // returns false.
    file.parentFile?.mkdirs()
    ObjectOutputStream(FileOutputStream(file)).use { it.writeObject(obj) }
}.isSuccess

/**
 * Logs at error level, tagged with the simple name of the given class.
 */
object Log {
    @JvmStatic
    fun e(clazz: Class<*>, message: String, throwable: Throwable? = null) {
        android.util.Log.e(clazz.simpleName, message, throwable)
    }
}

object ZipHelper {
    /** Unzips [zipFile] into [destination], reporting the compressed bytes read so far. */
    @JvmStatic
    fun unzip(zipFile: File, destination: File, overwrite: Boolean, progress: java.util.function.LongConsumer): Boolean = runCatching {
        // The ZipInputStream's use block closes the counting wrapper and this file stream with it.
        val input = FileInputStream(zipFile)
        // Counts the compressed bytes consumed and calls progress with the running total after
        // each read that got data. End of stream (-1, or 0 bytes) adds nothing.
        val counting = object : java.io.FilterInputStream(input) {
            var count = 0L
            override fun read(): Int = super.read().also { if (it >= 0) progress.accept(++count) }
            override fun read(b: ByteArray, off: Int, len: Int): Int =
                super.read(b, off, len).also { if (it > 0) { count += it; progress.accept(count) } }
        }
        // Entries are read until nextEntry returns null. The first failing entry stops the rest
        // and makes the result false, and files already written stay.
        ZipInputStream(counting).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                writeEntry(zip, entry, destination, overwrite)
            }
        }
    }.isSuccess

    /** Unzips the one entry [path] from [input] into [destination]. */
    @JvmStatic
    fun unzipSelectedFile(input: InputStream, destination: File, path: String): Boolean = runCatching {
        ZipInputStream(input).use { zip ->
            generateSequence { zip.nextEntry }.firstOrNull { it.name == path }?.let {
                writeEntry(zip, it, destination, true)
                true
            } ?: false
        }
    }.getOrDefault(false)

    private fun writeEntry(zip: ZipInputStream, entry: ZipEntry, destination: File, overwrite: Boolean) {
        val target = File(destination, entry.name)
        val root = destination.canonicalPath
        val targetPath = target.canonicalPath
        // Example: with destination /d, the entry "../x" resolves to /x, which neither equals /d
        // nor starts with "/d/", so it throws. Requiring the separator keeps a sibling such as /d2
        // from passing as inside /d.
        if (targetPath != root && !targetPath.startsWith(root + File.separator)) {
            throw java.io.IOException("Entry outside destination: ${entry.name}")
        }
        if (entry.isDirectory) {
            target.mkdirs()
        } else if (overwrite || !target.exists()) {
            // Without overwrite, an existing file is kept as it is. Directories are created either
            // way.
            target.parentFile?.mkdirs()
            // copyTo reads only the current entry's data, because the ZipInputStream signals end
            // of stream at the entry's end.
            FileOutputStream(target).use { zip.copyTo(it) }
        }
    }
}
