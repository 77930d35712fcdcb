/*
 * Runs one of several suspend tasks chosen by caseIndex, reading the four captured values as the
 * types that case needs and casting the invocation input where used. The tasks are a
 * promise-reported worker on IO, an HTTPS JSON fetch with an error callback, a file transfer,
 * mutex-guarded blocks, switches to the main thread or a tagged context, and a directory copy. The
 * directory copy walks the tree through copyDirectoryRecursive and hands each file to a launched
 * job. A captured value of the wrong type fails with ClassCastException at its cast.
 */
package unnamed

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Suspend block whose work is chosen by [caseIndex]; the captured values
 * are read according to that case.
 */
class ModuleTask(
    val owner: Any?,
    val subject: Any?,
    val target: Any?,
    val action: Any?,
    val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves owner and subject null, so it fits only cases that read neither, such as 1, 4 and the
     * last branch.
     */
    constructor(target: Any?, action: Any?, caseIndex: Int) :
        this(null, null, target, action, caseIndex)

    /**
     * Leaves owner null, for cases that read subject but not owner, such as 5, 6 and 7.
     */
    constructor(subject: Any?, target: Any?, action: Function2<*, *, *>, caseIndex: Int) :
        this(null, subject, target, action, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Each branch returns Unit except case 2, which returns what task.finish returns; negative
        // values and anything above 7 take the last branch.
        return when (caseIndex) {
            0 -> {
                val promise = action as Promise
                try {
                    val reactContext = (owner as ThumbnailModule).reactContext
                    val filePath = subject as String
                    val options = target as ReadableMap
                    // Suspends until the worker finishes on the IO dispatcher, so the promise is
                    // settled only afterwards.
                    val result = withContext(
                        Dispatchers.IO,
                        ThumbnailWorker(reactContext, options, filePath, null, 1)
                            as suspend CoroutineScope.() -> Any?,
                    )
                    promise.resolve(result as ReadableMap)
                } catch (e: Exception) {
                    // Any Exception, including a failed cast of the result to ReadableMap, rejects
                    // with this fixed code; the task itself still completes normally.
                    promise.reject("CreateVideoThumbnail_ERROR", e)
                }
                Unit
            }

            1 -> {
                val runner = input as CallbackRunner
                val holder = target as ValueHolder
                // The result is stored in the shared holder rather than returned, so the caller
                // reads it from target after invoking.
                holder.value = runner.execute(CallbackAdapter(13, action as CallbackTarget), CallbackStub(17))
                Unit
            }

            2 -> {
                val task = owner as TransferTask
                // The item is read from the holder at call time, so whatever was stored there last
                // is transferred.
                val item = (subject as ValueHolder).value as TransferItem
                val result = task.prepare(
                    item,
                    task.targetDir,
                    task.options,
                    (target as FileSource).resolve(),
                    (action as FileSource?)?.resolve(),
                ) as PrepareResult
                // A false created flag is reported as ALREADY_EXISTS, not as a failure.
                val status = if (result.created) TransferStatus.FINISHED else TransferStatus.ALREADY_EXISTS
                task.finish(result.item, status)
            }

            3 -> {
                val onError = action as suspend (String) -> Any?
                var connection: HttpsURLConnection? = null
                try {
                    // Setup, reading, parsing and the success callback share one try, so an
                    // exception from any of them, such as a JSON syntax error, reaches onError.
                    connection = (owner as JsonRequest).url.openConnection() as HttpsURLConnection
                    connection.setRequestMethod("GET")
                    connection.setRequestProperty("Accept", "application/json")
                    // Map headers are set after Accept, so an entry keyed Accept replaces the
                    // default value.
                    for ((key, headerValue) in subject as Map<*, *>) {
                        connection.setRequestProperty(key as String, headerValue as String)
                    }
                    val responseCode = connection.responseCode
                    // Only 200 counts as success; a 204, for example, goes to onError as "Bad
                    // response code: 204".
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            while (true) {
                                // readLine strips line terminators, so the body is joined without
                                // them before parsing.
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                        } finally {
                            // Streams close even if reading fails, and the exception still reaches
                            // the outer catch.
                            reader.close()
                            inputStream.close()
                        }
                        val json = JSONObject(builder.toString())
                        (target as suspend (JSONObject) -> Any?).invoke(json)
                    } else {
                        onError.invoke("Bad response code: $responseCode")
                    }
                } catch (e: Exception) {
                    // Falls back to toString when there is no message, so onError always gets a
                    // non-null string.
                    onError.invoke(e.message ?: e.toString())
                } finally {
                    connection?.disconnect()
                }
                Unit
            }

            4 -> {
                (target as Mutex).withLock {
                    // Other invocations sharing this mutex run their blocks one at a time.
                    runScoped(ScopedBlock(action as Function2<*, *, *>, null, 2))
                }
                Unit
            }

            5 -> {
                val scope = input as CoroutineScope
                // Main.immediate skips a redispatch when already on the main thread; the caller's
                // scope is handed to the block.
                withContext(
                    Dispatchers.Main.immediate,
                    StateBoundBlock(subject as StateSource, target as TargetState, scope, action as Function2<*, *, *>, null)
                        as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }

            6 -> {
                // The caller's own interceptor is kept so the block stays on the same dispatcher;
                // a context without one fails here with NullPointerException.
                val interceptor = (input as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val host = subject as ThreadContextHost
                val element = InterceptorElement(interceptor)
                // Tag the context with the element's identity so the thread local can recognise it
                val context = interceptor + element +
                    host.contextIdLocal.asContextElement(System.identityHashCode(element))
                val continuation = target as Continuation<Any?>
                val result = withContext(context, action as suspend CoroutineScope.() -> Any?)
                // The action's result goes to the captured continuation; this invocation itself
                // returns Unit.
                continuation.resume(result)
                Unit
            }

            7 -> {
                val destination = target as StorageEntry
                val scope = input as CoroutineScope
                // Both checks run before any copying and throw IllegalArgumentException, so a file
                // on either side copies nothing.
                require((subject as StorageEntry).isDirectory) { "Source must be directory" }
                require(destination.isDirectory) { "Dest must be directory" }
                val source = subject as StorageEntry
                // Four permits cap in-flight file copies: with six files, the fifth acquire waits
                // until one of the first four permits comes back.
                copyDirectoryRecursive(Semaphore(4), scope, action as Function2<*, *, *>, source, destination)
                Unit
            }

            else -> {
                (target as ListPagerActivity).animationMutex.withLock {
                    (action as () -> Any?).invoke()
                }
                Unit
            }
        }
    }

    companion object {

        /**
         * Recreates [sourceDir]'s tree under [destinationDir]; each file is copied by a job
         * launched on the IO dispatcher after a permit of [controller] is taken. The permit
         * is given back here only if creating the file or launching the job fails.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun copyDirectoryRecursive(
            controller: Semaphore,
            workerDispatcher: CoroutineScope,
            openDocument: Function2<*, *, *>,
            sourceDir: StorageEntry,
            destinationDir: StorageEntry,
        ) {
            // Children are handled in list order; an exception partway stops the walk, leaving
            // entries already created and jobs already launched in place.
            val children = sourceDir.listFiles()
            children.forEach { child ->

                val name = child.fileName ?: throw MissingNameException("Child has no file name", null)

                // Subdirectories are walked depth-first in this coroutine with the same semaphore,
                // so one permit limit spans the whole tree.
                if (child.isDirectory) {

                    val childDestinationDir =
                        destinationDir.createDirectory(name)
                            ?: throw EntryCreationException("Failed to create directory: $name", null)

                    copyDirectoryRecursive(
                        controller = controller,
                        workerDispatcher = workerDispatcher,
                        openDocument = openDocument,
                        sourceDir = child,
                        destinationDir = childDestinationDir,
                    )
                } else {
                    // Acquire sits outside the try, so a cancelled wait, which took no permit,
                    // releases none.
                    controller.acquire()
                    try {
                        val type = child.type ?: "*/*"
                        val destinationFile = destinationDir.createFile(type, name)
                            ?: throw EntryCreationException("Failed to create file: $name", null)

                        val openDocumentFunction = FileCopyJob(openDocument, child, destinationFile, controller, null, 2)

                        // launch returns at once, so the walk continues while copies run and this
                        // function can return before they finish.
                        workerDispatcher.launch(
                            Dispatchers.IO,
                            block = openDocumentFunction as suspend CoroutineScope.() -> Unit,
                        )
                    } catch (e: Throwable) {
                        // Returns the permit taken above before rethrowing.
                        controller.release()
                        throw e
                    }
                }
            }
        }
    }
}
