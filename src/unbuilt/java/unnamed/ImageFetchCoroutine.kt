/*
 * Produces an image file in two steps on WorkerDispatcher.instance. First ImageFileBlock turns
 * relocation into an intermediate file, then CoroutineBlock loads an ImageFileSource built from
 * that file's URI, path and cacheKey. param holds the Either at index 0 and the cache key at index
 * 1. Without a react context, MissingReactContextException is thrown before any work starts.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext

import expo.modules.kotlin.types.Either

import java.io.File

import kotlinx.coroutines.withContext

internal suspend fun ImageLoaderModule.fetchImageFile(param: Array<Any>): File {
    val relocation: Either<*, *> = param[0] as Either<*, *>
    val cacheKey: String = param[1] as String
    val reactContext: ReactApplicationContext? = this.appContext.b.f()

    if (reactContext == null) {
        throw MissingReactContextException()
    }

    // This one flag feeds the first step and also decides the deletion in finally.
    val deleteAfterUse: Boolean = relocation.b(1)
    val dispatcher = WorkerDispatcher.instance
    val imageUriProvider = ImageFileBlock(deleteAfterUse, relocation, reactContext, null)
    val imageUri = withContext(dispatcher, imageUriProvider) as File

    // The intermediate file is removed afterwards when it was only created for this request.
    try {
        val glideUrl = ImageFileSource(
            imageUri.toURI().toString(),
            ImageSourceKind.FILE, cacheKey, imageUri.absolutePath
        )
        val request = CoroutineBlock(
            reactContext,
            glideUrl, null,
            4
        )
        return withContext(dispatcher, request) as File
    } finally {
        // Runs even when the second step throws, and the result of delete is ignored.
        if (deleteAfterUse) {
            imageUri.delete()
        }
    }
}
