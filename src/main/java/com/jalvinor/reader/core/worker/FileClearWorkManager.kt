/*
 * Queues background deletion of files through WorkManager. `initialize` must be called with a
 * context before anything is enqueued. `enqueueWork` splits file lists into chunks of up to 100
 * absolute paths, and each chunk becomes one work request. `FileClearWorker` reads those paths
 * back and deletes each existing file after renaming it.
 */
package com.jalvinor.reader.core.worker

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FileClearWorkManager {
    private const val EXTRA_FILE = "file"
    private const val CHUNK_SIZE = 100

    /**
     * Held weakly, so the `!!` in `enqueueChunkOfFiles` throws if `initialize` was never called or
     * the context has been collected.
     */
    private var applicationContextReference: WeakReference<Context> = WeakReference(null)

    fun initialize(context: Context) {
        applicationContextReference = WeakReference(context)
    }

    @JvmStatic
    fun enqueueWork(targetFile: File) {
        enqueueWork(listOf(targetFile))
    }

    fun enqueueWork(targetFiles: List<File>) {
        targetFiles.chunked(CHUNK_SIZE).forEach { files ->
            runCatching {
                enqueueChunkOfFiles(files)
            }.onFailure {
                // Input data too large for WorkManager: split the chunk in two halves
                if (it is IllegalStateException && it.message?.startsWith("Data cannot occupy") == true && files.size > 1) {
                    // For example, 100 paths that are too large for `Data` become 50 and 50, and
                    // each half is re-chunked and retried. A single file that is still too large
                    // is rethrown.
                    enqueueWork(files.subList(0, files.size / 2))
                    enqueueWork(files.subList(files.size / 2, files.size))
                } else {
                    throw it
                }
            }
        }
    }

    fun enqueueWorkIfFileExists(targetFile: File) {
        // The existence check runs on the IO dispatcher, so this returns before the file is
        // checked or any work is enqueued.
        CoroutineScope(Dispatchers.IO).launch {
            if (targetFile.exists()) {
                enqueueWork(targetFile)
            }
        }
    }

    private fun enqueueChunkOfFiles(files: List<File>) {
        val context = applicationContextReference.get()!!
        WorkManager.getInstance(context.applicationContext).enqueue(
            OneTimeWorkRequest.Builder(FileClearWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .put(EXTRA_FILE, files.map { it.absolutePath }.toTypedArray())
                        .build()
                )
                .build()
        )
    }

    class FileClearWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
        override fun doWork(): Result {
            inputData.getStringArray(EXTRA_FILE)?.forEach {
                val file = File(it)
                // Each file's failure is swallowed, so the remaining paths are still processed and
                // the worker reports success regardless.
                runCatching {
                    if (file.exists()) {
                        // Move the file to a random name first, then delete the renamed copy
                        File(file.parentFile, UUID.randomUUID().toString()).let { tempFile ->
                            if (file.renameTo(tempFile)) {
                                tempFile.deleteRecursively()
                            }
                        }
                    }
                }
            }
            return Result.success()
        }
    }
}
