/*
 * Wraps one target object together with an int kind and implements many unrelated interfaces. Each
 * method casts the target to the type it needs, so an instance answers only the methods that match
 * what it was built with; any other call fails the cast. Secondary constructors fix the kind and
 * build the target, such as a ByteBuffer rewound to 0 for kind 5 or a tree array filled with -1
 * for kind 4. The Huffman path builds a tree with readHuffmanTree and assignTreeValue, then
 * decodes with readHuffmanSymbol. Apart from the kind and target fields, the methods share no
 * state.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.provider.MediaStore
import android.util.Log

import com.github.penfeizhou.animation.io.Reader

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import javax.inject.Provider

import kotlin.coroutines.coroutineContext

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONObject

class MultiTypeHolder : ThumbnailCursorSource, FlowSource, Reader, ResponseAdapter, DescriptorVisitor,
    ByteSource, FileEncoder, Provider<Any>, ActivityResultListener, Resolver, ArgumentVisitor, BinderCall,
    CompletionListener, ScrollStateListener, SelectionListener, ProgressListener {

    /**
     * Set once by the constructor. Only get (kind 9) and skip (kind 5) branch on it; every other
     * method relies on the target's type alone.
     */
    @JvmField
    val kind: Int

    /**
     * The single delegate or data object. Its runtime type must match the cast in whichever method
     * is called.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        // Every branch stores kind and target unchanged, so the kind value only marks which
        // interface methods the target suits.
        when (kind) {
            0 -> {
                this.kind = 0
                this.target = target
            }

            1 -> {
                this.kind = 1
                this.target = target
            }

            2 -> {
                this.kind = 2
                this.target = target
            }

            3 -> {
                this.kind = 3
                this.target = target
            }

            4, 5, 6, 7, 8 -> {
                this.kind = kind
                this.target = target
            }

            20, 14 -> {
                this.kind = kind
                this.target = target
            }

            23 -> {
                this.kind = 23
                this.target = target
            }

            else -> {
                this.kind = kind
                this.target = target
            }
        }
    }

    /**
     * Delegates with kind and target only; the owner argument is not stored.
     */
    constructor(owner: Any?, target: Any?, kind: Int) : this(kind, target)

    /**
     * Kind 23 wraps the directory for clearCacheOlderThan.
     */
    constructor(file: File) : this(23, CacheDirectory(file))

    /**
     * Kind 20 holds a read-only view of the list, so later writes through the view throw.
     */
    constructor(list: ArrayList<*>) : this(20, Collections.unmodifiableList(list))

    constructor() : this(14, IntervalTimer(500L))

    // Tree of 2^(size + 1) - 1 nodes, all initially unassigned (-1)
    constructor(size: Int) : this(4, IntArray((1 shl size + 1) - 1).also { 
        Arrays.fill(it, -1) 
    })

    /**
     * Kind 5 target. The position is reset to 0 so reads start at the first byte whatever the
     * caller left it at.
     */
    constructor(buffer: ByteBuffer) {
        this.kind = 5
        this.target = buffer
        (buffer as Buffer).position(0)
    }

    constructor(cache: DownloadCache, config: FetcherConfig?) : this(0, cache)

    /**
     * Counts the bytes still readable between the current position and the limit.
     */
    override fun available(): Int {
        val buffer = this.target as ByteBuffer
        return buffer.limit() - buffer.position()
    }

    @Throws(StreamEndException::class)
    override fun readByte(): Short {
        // InputStream.read returns 0..255 or -1, so the Short is never negative on success.
        val byteValue = (this.target as InputStream).read()
        if (byteValue == -1) {
            throw StreamEndException()
        }
        return byteValue.toShort()
    }

    @Throws(StreamEndException::class)
    override fun readShort(): Int {
        // Big-endian. For example, bytes 0x12 then 0x34 give (0x12 shl 8) or 0x34 = 0x1234. The
        // left operand is read first.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    @Throws(StreamEndException::class)
    override fun readInto(bs: ByteArray, length: Int): Int {
        val stream = this.target as InputStream
        var total = 0
        var count = 0
        // A single read may return fewer bytes than asked, so it repeats until length is filled or
        // the stream ends.
        while (total < length) {
            count = stream.read(bs, total, length - total)
            if (count == -1) {
                break
            }
            total += count
        }
        // End of stream is an error only when nothing was read. With length 10 and 4 bytes left,
        // this returns 4, and the next call throws. A length of 0 returns 0 without reading.
        if (total == 0 && count == -1) {
            throw StreamEndException()
        }
        return total
    }

    override fun query2(uri: Uri): Cursor? {
        // Looks up mini thumbnails whose image id equals the last path segment of uri, returning
        // only the file path column.
        return (this.target as ContentResolver).query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            THUMBNAIL_PROJECTION,
            "${MediaStore.Images.Thumbnails.KIND} = ${MediaStore.Images.Thumbnails.MINI_KIND} AND ${MediaStore.Images.Thumbnails.IMAGE_ID} = ?",
            arrayOf(uri.lastPathSegment),
            null
        )
    }

    override fun peek(): Byte {
        // Reads the byte at the current position and advances it by one.
        return (this.target as ByteBuffer).get()
    }

    override fun position(): Int {
        return (this.target as ByteBuffer).position()
    }

    // Walks the tree bit by bit until a leaf is reached
    @Throws(IOException::class)
    fun readHuffmanSymbol(reader: BitReader): Int {
        // Values in the tree are -1 for unassigned, -2 for an inner node, or a symbol.
        val tree = this.target as IntArray
        var node = 0
        var bit: Int
        var value: Int
        while (true) {
            bit = reader.readBits(1).toInt()
            if (bit == -1) {
                return -1
            }
            // Bit 0 goes to the left child and bit 1 to the right child. From the root, bit 1
            // leads to index 2.
            val child = node * 2 + 1 + bit
            value = tree[child]
            // Keeps walking only through inner nodes. The first non-inner value ends the walk.
            if (value != -2) {
                break
            }
            node = child
        }
        // Reaching an unassigned slot means the bit sequence matches no code.
        if (value != -1) {
            return value
        }
        Failures.raiseIo("The child $bit of node at index $node is not defined")
        return 0
    }

    // -1 marks an unassigned node, -2 an inner node
    fun assignTreeValue(treeIndex: Int, code: Int, length: Int, symbol: Int) {
        val intTree = this.target as IntArray
        // The path is used up, so this slot becomes the leaf, and a second symbol for the same
        // slot is rejected.
        if (length == 0) {
            if (intTree[treeIndex] == -1) {
                intTree[treeIndex] = symbol
            } else {
                Failures.raiseInvalid("Tree value at index $treeIndex has already been assigned (${intTree[treeIndex]})")
            }
        } else {
            intTree[treeIndex] = -2
            // Consumes the code least significant bit first. For example, code 0b10 with length 2
            // goes from index 0 via bit 0 to 1, then via bit 1 to 4, and stores the symbol at 4
            // while marking 0 and 1 as -2.
            assignTreeValue(1 + treeIndex * 2 + (1 and code), code ushr 1, length - 1, symbol)
        }
    }

    override fun read(buffer: ByteArray, start: Int, byteCount: Int): Int {
        (this.target as ByteBuffer).get(buffer, start, byteCount)
        return byteCount
    }

    override fun skip(l: Long): Long {
        when (this.kind) {
            5 -> {
                val buffer = this.target as ByteBuffer
                (buffer as Buffer).position((buffer.position() + l).toInt())
                return l
            }

            else -> {
                val stream = this.target as InputStream
                if (l >= 0L) {
                    var remaining = l
                    while (remaining > 0L) {
                        // InputStream.skip may return 0 before the end. Reading one byte then
                        // tells a stall (count it as 1) from the true end (stop).
                        var skipped = stream.skip(remaining)
                        if (skipped <= 0L) {
                            if (stream.read() == -1) {
                                break
                            }
                            skipped = 1L
                        }
                        remaining -= skipped
                    }
                    // Returns the bytes actually skipped. For example, l=10 with 3 bytes left
                    // gives 3. A negative l skips nothing.
                    return l - remaining
                }
                return 0L
            }
        }
    }

    override fun reset() {
        (this.target as ByteBuffer as Buffer).position(0)
    }

    override fun close() {}

    override fun toInputStream(): InputStream {
        // Wraps the whole backing array from index 0, independent of the current position.
        return ByteArrayInputStream((this.target as ByteBuffer).array())
    }

    override fun getType(): Type {
        return this.target as Type
    }

    override fun adapt(call: HttpCall): Any {
        // Enqueues the call asynchronously and returns the future at once. The DownloadCache
        // callback completes it later.
        val future = CancellableFuture(call)
        call.enqueue(DownloadCache(future))
        return future
    }

    fun setAlgorithmicDarkening(enabled: Boolean) {
        (this.target as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(enabled)
    }

    fun setForceDark2(mode: Int) {
        (this.target as WebSettingsBoundaryInterface).setForceDark(mode)
    }

    fun setForceDarkBehavior2(mode: Int) {
        (this.target as WebSettingsBoundaryInterface).setForceDarkBehavior(mode)
    }

    fun setPaymentRequestEnabled2(enabled: Boolean) {
        (this.target as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    fun newEntry(name: String, flag: Boolean): RegistryEntry {
        val registry = this.target as Registry
        return RegistryEntry(name, registry, flag)
    }

    @Throws(IOException::class)
    fun parseResponse(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): ParseResult {
        val cache = this.target as DownloadCache
        // A missing content type is treated as JSON.
        val type = contentType ?: "application/json"
        val fileType: CacheFileType
        val result: ParseResult
        // Zip is chosen by content type or by a URL path ending in .lottie. Gzip is chosen by its
        // types or .tgs. Anything else is JSON. The query string is cut at the first '?' before
        // the suffix test.
        if (!type.contains("application/zip") && !type.contains("application/x-zip")
            && !type.contains("application/x-zip-compressed") && !url.split("?")[0].endsWith(".lottie")
        ) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
                && !url.split("?")[0].endsWith(".tgs")
            ) {
                FetchLogger.debug()
                fileType = CacheFileType.JSON
                result = if (cacheKey != null) {
                    // With a cache key, the body is first written to a temp file and parsed from
                    // there, with the URL as the key. Without one, the stream is parsed directly
                    // with a null key.
                    val file = cache.writeTempFile(url, stream, fileType)
                    CompositionParser.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    CompositionParser.fromJsonStream(stream, null)
                }
            } else {
                FetchLogger.debug()
                fileType = CacheFileType.GZIP
                result = if (cacheKey != null) {
                    val file = cache.writeTempFile(url, stream, fileType)
                    CompositionParser.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    CompositionParser.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            FetchLogger.debug()
            fileType = CacheFileType.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, fileType)
                CompositionParser.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionParser.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The cache file is kept only after a successful parse with a cache key. Its final name is
        // the temp path with ".temp" removed.
        if (cacheKey != null && result.value != null) {
            // Move the temporary cache file to its final name
            val fileName = DownloadCache.cacheFileName(url, fileType, true)
            val file = File(cache.cacheDir(), fileName)
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            FetchLogger.debug()
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                FetchLogger.warning("Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    fun clearCacheOlderThan(date: Date, function: Function1<*, *>) {
        // Never look further back than one day
        val maxThreshold = maxOf(date.time, Date().time - TimeUnit.DAYS.toMillis(1))
        val directory = this.target as CacheDirectory
        val filter = TimestampFilter(this, maxThreshold)

        // Run the task on the background executor
        val invoker = DispatchInvoker(9, directory, filter, function)
        // The work runs on the background executor, so this returns before the filter has been
        // applied.
        ExecutorHolder.backgroundExecutor.execute(RunnableWrapper(1, invoker))
    }

    override suspend fun collect(collector: Collector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.target as suspend (CheckedCollector) -> Unit).invoke(checkedCollector)
        } finally {
            // Runs even when the body throws or is cancelled.
            checkedCollector.releaseIntercepted()
        }
    }

    override fun visitProperty(descriptor: PropertyDecl, data: Any?): Any? {
        val container = this.target as DeclarationContainer
        // Counts 0 to 2 receivers. For example, a member extension var has both receivers and maps
        // to MutablePropertyRef2.
        val receivers = (if (descriptor.extensionReceiver != null) 1 else 0) +
            (if (descriptor.dispatchReceiver != null) 1 else 0)
        if (descriptor.isVar) {
            if (receivers == 0) {
                return MutablePropertyRef0(container, descriptor)
            }
            if (receivers == 1) {
                return MutablePropertyRef1(container, descriptor)
            }
            if (receivers == 2) {
                return MutablePropertyRef2(container, descriptor)
            }
        } else {
            if (receivers == 0) {
                return PropertyRef0(container, descriptor)
            }
            if (receivers == 1) {
                return PropertyRef1(container, descriptor)
            }
            if (receivers == 2) {
                return PropertyRef2(container, descriptor)
            }
        }
        Fail.unsupported(descriptor, "Unsupported property: ")
        return null
    }

    override fun visitFunction(descriptor: FunctionDecl, data: Any?): Any? {
        return FunctionRef(this.target as DeclarationContainer, descriptor)
    }

    override fun visitConstructor(descriptor: ConstructorDecl, data: Any?): Any? {
        // Constructors, getters and setters all become a FunctionRef through visitFunction.
        return visitFunction(descriptor, data)
    }

    override fun visitGetter(descriptor: GetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitSetter(descriptor: SetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitTypeParameter(descriptor: TypeParameterDecl, data: Any?): Any? {
        // Declarations other than properties and functions yield null.
        return null
    }

    override fun visitClass(descriptor: ClassDecl, data: Any?): Any? {
        return null
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDecl, data: Any?): Any? {
        return null
    }

    override fun visitModule(descriptor: ModuleDecl, data: Any?): Any? {
        return null
    }

    override fun visitPackageView(descriptor: PackageViewDecl, data: Any?): Any? {
        return null
    }

    override fun visitValueParameter(descriptor: ValueParameterDecl, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasDecl, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDecl, data: Any?): Any? {
        return null
    }

    override fun accept(client: Any?, source: Any?) {
        val request = this.target as ServiceRequest
        val serviceClient: ServiceClient = client as ClientImpl
        val taskSource = source as TaskSource
        val service: ServiceInterface = serviceClient.service() as ServiceProxy
        val binder = CompletionBinder(taskSource)
        val parcel = Parcel.obtain()
        // The interface token must be written first, then the binder the service uses to report
        // completion, then the request. The receiving side reads them in this order. Transaction
        // code 2 picks the remote operation.
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(binder)
        ParcelWriter.writeParcelable(parcel, request)
        service.transact(2, parcel)
    }

    override fun resolve(request: Any?): Any? {
        val key = request as ResolveRequest
        // A null result from the wrapped resolver becomes Optional.empty instead of null.
        return Optional.ofNullable((this.target as Resolver).resolve(key))
    }

    override fun get(): Any {
        when (this.kind) {
            // Kind 9 builds a provider from the module's dependency. Every other kind returns the
            // config value after a not-null check.
            9 -> {
                val dependency = (this.target as DependencyModule).dependency as ServiceDependency
                return DependencyProvider(dependency)
            }

            else -> {
                val config = (this.target as ConfigHolder).value as AppConfig
                Checks.notNullProvided(config)
                return config
            }
        }
    }

    override fun onStateChanged(state: Int) {}

    override fun onSelected(position: Int) {}

    override fun onProgress(position: Int, fraction: Float) {}

    override fun visitClassLiteral(name: IdentifierName, literal: ClassLiteral) {}

    override fun visitArray(name: IdentifierName): ArrayArgumentVisitor? {
        val key = name.asText()
        // Only the "d1" and "d2" arrays are collected, into slots 0 and 1. Null tells the caller
        // to skip any other array.
        if ("d1" == key) {
            return HeaderArrayCollector(this, 0)
        }
        if ("d2" == key) {
            return HeaderArrayCollector(this, 1)
        }
        return null
    }

    override fun visitEnum(name: IdentifierName, enumClass: ClassRef, entryName: IdentifierName) {}

    override fun visitAnnotation(classRef: ClassRef, name: IdentifierName): ArgumentVisitor? {
        return null
    }

    override fun visitValue(name: IdentifierName, value: Any?) {
        val header = this.target as HeaderBuilder
        val key = name.asText()
        // Each key is stored only when its value has the expected type; values of any other type
        // and unknown keys are ignored.
        if ("k" == key) {
            if (value is Int) {
                // Ids missing from the lookup map fall back to UNKNOWN.
                val headerKind = HeaderKind.entryById[value] as HeaderKind?
                header.kind = headerKind ?: HeaderKind.UNKNOWN
                return
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                header.metadataVersion = value
                return
            }
        } else if ("xs" == key) {
            if (value is String) {
                // An empty string leaves extraString untouched.
                if (value.isNotEmpty()) {
                    header.extraString = value
                    return
                }
            }
        } else {
            if ("xi" != key) {
                return
            }
            if (value is Int) {
                header.extraInt = value
            }
        }
    }

    override fun visitEnd() {}

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResultData
        val manager = this.target as androidx.fragment.app.y
        val info = manager.F.pollFirst() as PendingSenderInfo?
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = info.who
        val requestCode = info.requestCode
        val fragment: androidx.fragment.app.o? = manager.c.c(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        // Delivers the stored request code with the result's code and data.
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    override fun onComplete(task: TaskResult) {
        (this.target as CountDownLatch).countDown()
    }

    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = this.target as ByteArrayPool
        // Copies in 64 KiB chunks with a buffer borrowed from the pool; the finally block returns
        // it on every path.
        val bs = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(bs)
                if (read == -1) {
                    break
                }
                output.write(bs, 0, read)
            }
            output.close()
            // Set only after the whole copy and the close succeed, so any IOException returns
            // false.
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    // Closing here covers the failure path. Errors from this close are ignored
                    // because the result is already decided.
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(bs)
        }
        return success
    }

    companion object {

        @JvmField
        val THUMBNAIL_PROJECTION: Array<String> = arrayOf(MediaStore.Images.Thumbnails.DATA)

        @JvmStatic
        @Throws(IOException::class)
        fun readHuffmanTree(
            codeLengths: HuffmanInputStream,
            symlin: Int
        ): MultiTypeHolder? {
            // The first byte gives the entry count minus one. A read of -1 at end of stream gives
            // 0 and is rejected below.
            val numCodes = codeLengths.read() + 1

            if (numCodes != 0) {
                val codeLengthsArray = ByteArray(numCodes)
                DataInputStream(codeLengths).readFully(codeLengthsArray)

                val codes = IntArray(symlin)
                var maxCodeLength = 0
                var codeIndex = 0

                // Each byte holds a repeat count (high nibble) and a code length (low nibble), both minus one
                for (c in 0 until numCodes) {
                    // For example, byte 0x21 gives 0x2+1 = 3 symbols, each with code length 0x1+1
                    // = 2.
                    val firstNibble = (codeLengthsArray[c].toInt() and 0xF0) shr 4
                    val secondNibble = codeLengthsArray[c].toInt() and 0x0F

                    for (i in 0..firstNibble) {
                        if (codeIndex >= symlin) {
                            Failures.raiseIo("The encoded tree declares more code lengths than the $symlin symbols")
                            return null
                        }
                        // Symbols that no entry covers keep length 0 and get no code.
                        codes[codeIndex] = secondNibble + 1
                        codeIndex++
                    }

                    maxCodeLength = maxCodeLength.coerceAtLeast(secondNibble + 1)
                }

                val sortedIndices = IntArray(symlin)
                for (i in 0 until symlin) {
                    sortedIndices[i] = i
                }

                val codeIndices = IntArray(symlin)
                var sortedIndex = 0

                // Orders symbols by length, shortest first and ties by symbol index, by scanning
                // every length from 0 to symlin-1.
                for (i in 0 until symlin) {
                    for (idx in 0 until symlin) {
                        if (codes[idx] == i) {
                            codeIndices[sortedIndex] = i
                            sortedIndices[sortedIndex] = idx
                            sortedIndex++
                        }
                    }
                }

                val numNonZeroCodes = IntArray(symlin)
                var maxIndex = 0
                var symbolToUse = 0
                var previousLength = 0

                // Assigns left-aligned 16-bit canonical codes from the longest length down. Each
                // step adds 2^(16-length) of the previous symbol. For lengths [1,2,2], symbol 2
                // gets 0x0000, symbol 1 gets 0x4000 and symbol 0 gets 0x8000, meaning codes 00, 01
                // and 1.
                for (i in symlin - 1 downTo 0) {
                    maxIndex += symbolToUse
                    val currentLength = codeIndices[i]

                    if (previousLength != currentLength) {
                        symbolToUse = 1 shl (16 - currentLength)
                        previousLength = currentLength
                    }

                    numNonZeroCodes[sortedIndices[i]] = maxIndex
                }

                // The tree depth is the longest code length. Lengths 1 and 2 give 7 slots.
                val resultTree = MultiTypeHolder(maxCodeLength)

                for (i in 0 until symlin) {
                    val codeLength = codes[i]
                    if (codeLength > 0) {
                        resultTree.assignTreeValue(
                            0, Integer.reverse(numNonZeroCodes[i] shl 16), codeLength, i
                        )
                    }
                }

                return resultTree
            }
            // Reached only when the size byte reads as end of stream.
            Failures.raiseIo("Cannot read the size of the encoded tree, unexpected end of stream")
            return null
        }

        @JvmStatic
        fun isAtLeast(maxAge: Long, map: String): Boolean =
            runCatching { JSONObject(map).getLong("timestamp") }
                .getOrNull()
                ?.let { it >= maxAge } ?: false

    }

}
