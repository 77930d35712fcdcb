package co.ab180.airbridge.core.common.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import kotlin.jvm.Volatile

class AbTimber private constructor() {
    /**
     * Instances are never created; all use goes through the companion.
     */
    init {
        throw AssertionError()
    }

    /**
     * Holds the planted trees by key and forwards every log call to a tree
     * created by the current [AutoPlantTreeListener].
     */
    companion object Forest : Tree("AbTimber") {
        /**
         * The default creates a fresh "AbTimber" tree at VERBOSE on every log call, so nothing is
         * cached between calls.
         */
        private var autoPlantTreeListener: AutoPlantTreeListener = object : AutoPlantTreeListener {
            override fun plantTree(): Tree {
                return Tree(Forest.tag)
            }
        }

        private val trees = HashMap<String, Tree>()

        /**
         * This is an immutable copy, replaced whole inside the lock after each change. getTree and
         * treeCount read it without locking.
         */
        @Volatile
        private var treesSnapshot = emptyMap<String, Tree>()

        @JvmStatic
        fun setAutoPlantTreeListener(listener: AutoPlantTreeListener) {
            autoPlantTreeListener = listener
        }

        /**
         * Returns a logger mapped to provided key, or AbTimber itself if none is planted.
         */
        @JvmStatic
        fun getTree(key: String): Tree {
            return treesSnapshot[key] ?: this
        }

        /**
         * Returns all trees registered to AbTimber.
         */
        @JvmStatic
        fun forest(): Map<String, Tree> {
            // The result is a copy, so later plant or uproot calls do not change a map already
            // returned.
            synchronized(trees) {
                return Collections.unmodifiableMap(trees.toMap())
            }
        }

        /**
         * Returns the number of trees registered to AbTimber.
         * @see forest
         */
        @JvmStatic
        fun treeCount(): Int {
            return treesSnapshot.size
        }

        /**
         * Add a new logging tree. This adds the logger to a map.
         * @param key A key used to remove the tree.
         * @param tree A tree instance to use for logging.
         */
        @JvmStatic
        fun plant(key: String, tree: Tree) {
            // Forest rejects itself, because its printLog throws.
            require(tree != this) { "Cannot plant AbTimber into itself." }

            synchronized(trees) {
                // An existing key keeps its first tree, and the new tree is silently ignored.
                if (key !in trees) {
                    trees[key] = tree
                    treesSnapshot = trees.toMap()
                }
            }
        }

        /**
         * Remove a planted tree by key
         * @param key the key used to save the tree when it was planted
         */
        @JvmStatic
        fun uproot(key: String) {
            synchronized(trees) {
                // An unknown key throws IllegalArgumentException, and the snapshot stays
                // unchanged.
                require(trees.remove(key) != null) { "Cannot uproot tree which is not planted: key={$key}" }
                treesSnapshot = trees.toMap()
            }
        }

        /**
         * Remove all planted trees.
         */
        @JvmStatic
        fun uprootAll() {
            synchronized(trees) {
                trees.clear()
                treesSnapshot = emptyMap()
            }
        }

        /**
         * Every Forest log method hands the call to a listener-made tree, so this tree's own
         * logInternal never reaches this method.
         */
        override fun printLog(priority: Int, tag: String, message: String, t: Throwable?) {
            // unused
            throw AssertionError()
        }

        /** Log [VERBOSE][Log.VERBOSE] message. */
        @JvmStatic
        override fun v(message: String, vararg args: Any?) {
            // Planted trees are not used here. A logLevel set on Forest does not filter these
            // calls, only the level of the tree the listener returns.
            autoPlantTreeListener.plantTree().v(message, *args)
        }

        /** Log [VERBOSE][Log.VERBOSE] exception. */
        @JvmStatic
        override fun v(t: Throwable) {
            autoPlantTreeListener.plantTree().v(t)
        }

        /** Log [VERBOSE][Log.VERBOSE] exception and message. */
        @JvmStatic
        override fun v(t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().v(t, message, *args)
        }

        /** Log [DEBUG][Log.DEBUG] message. */
        @JvmStatic
        override fun d(message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().d(message, *args)
        }

        /** Log [DEBUG][Log.DEBUG] exception. */
        @JvmStatic
        override fun d(t: Throwable) {
            autoPlantTreeListener.plantTree().d(t)
        }

        /** Log [DEBUG][Log.DEBUG] exception and message. */
        @JvmStatic
        override fun d(t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().d(t, message, *args)
        }

        /** Log [INFO][Log.INFO] message. */
        @JvmStatic
        override fun i(message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().i(message, *args)
        }

        /** Log [INFO][Log.INFO] exception. */
        @JvmStatic
        override fun i(t: Throwable) {
            autoPlantTreeListener.plantTree().i(t)
        }

        /** Log [INFO][Log.INFO] exception and message. */
        @JvmStatic
        override fun i(t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().i(t, message, *args)
        }

        /** Log [WARN][Log.WARN] message. */
        @JvmStatic
        override fun w(message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().w(message, *args)
        }

        /** Log [WARN][Log.WARN] exception. */
        @JvmStatic
        override fun w(t: Throwable) {
            autoPlantTreeListener.plantTree().w(t)
        }

        /** Log [WARN][Log.WARN] exception and message. */
        @JvmStatic
        override fun w(t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().w(t, message, *args)
        }

        /** Log [ERROR][Log.ERROR] message. */
        @JvmStatic
        override fun e(message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().e(message, *args)
        }

        /** Log [ERROR][Log.ERROR] exception. */
        @JvmStatic
        override fun e(t: Throwable) {
            autoPlantTreeListener.plantTree().e(t)
        }

        /** Log [ERROR][Log.ERROR] exception and message. */
        @JvmStatic
        override fun e(t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().e(t, message, *args)
        }

        /** Log [ASSERT][Log.ASSERT] message. */
        @JvmStatic
        override fun wtf(message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().wtf(message, *args)
        }

        /** Log [ASSERT][Log.ASSERT] exception. */
        @JvmStatic
        override fun wtf(t: Throwable) {
            autoPlantTreeListener.plantTree().wtf(t)
        }

        /** Log [ASSERT][Log.ASSERT] exception and message. */
        @JvmStatic
        override fun wtf(t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().wtf(t, message, *args)
        }

        /** Log at `priority` a message with optional format args. */
        @JvmStatic
        override fun log(priority: Int, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().log(priority, message, *args)
        }

        /** Log at `priority` an exception. */
        @JvmStatic
        override fun log(priority: Int, t: Throwable) {
            autoPlantTreeListener.plantTree().log(priority, t)
        }

        /** Log at `priority` an exception and a message with optional format args. */
        @JvmStatic
        override fun log(priority: Int, t: Throwable, message: String, vararg args: Any?) {
            autoPlantTreeListener.plantTree().log(priority, t, message, *args)
        }
    }

    /**
     * A logger that writes messages with its tag to Logcat, splitting long messages into pages.
     */
    open class Tree(val tag: String, private var logLevel: Int = Log.VERBOSE) {
        private fun stackTraceToString(e: Throwable): String {
            val writer = StringWriter(256)
            // The writer is flushed before reading, so buffered trace text is included.
            val printWriter = PrintWriter(writer, false)
            e.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        private fun logInternal(
            priority: Int, t: Throwable?, message: String?, vararg args: Any?
        ) {
            // The level check runs before any formatting or stack-trace work, so filtered calls
            // cost little.
            if (!isLoggable(priority)) {
                return
            }
            // If the message is null or empty and there is no throwable, nothing is logged. If
            // there is a throwable, its stack trace becomes the message.
            val mergedMessage = if (message.isNullOrEmpty()) {
                if (t == null) {
                    return
                }
                stackTraceToString(t)
            } else {
                // format runs only when args are present, so a message with a literal "%" and no
                // args is printed unchanged.
                val formatted = if (args.isNotEmpty()) {
                    formatMessage(message, args)
                } else message
                if (t != null) {
                    // The trace is appended to the text here, so the default printLog prints it
                    // once and does not use t.
                    formatted + "\n" + stackTraceToString(t)
                } else formatted
            }

            printLog(priority, tag, mergedMessage, t)
        }

        /**
         * Format the message with given args.
         * @param message message to format
         * @param args args required by args marker in message.
         */
        @Suppress("SpreadOperator")
        protected open fun formatMessage(message: String, args: Array<out Any?>): String = message.format(*args)

        /**
         * Write a log message to its destination. Called for all level-specific methods by defaults.
         *
         * @param priority Log level. See [Log] for constants.
         * @param tag Tag of this tree.
         * @param message Formatted log message.
         * @param t Accompanying exception. May be `null`.
         */
        protected open fun printLog(priority: Int, tag: String, message: String, t: Throwable?) {
            paginateLog(message).forEach { page ->
                Log.println(priority, tag, page)
            }
        }

        /**
         * @param maxLogLength maximum length of a single log message. (4000 by default)
         */
        fun paginateLog(message: String, maxLogLength: Int = 4000): List<String> {
            // Every page from one call shares this id, so pages printed between other output can
            // be matched up.
            val id = System.currentTimeMillis()
            val result = mutableListOf<String>()

            // Split string into lines, each cut into parts of at most maxLogLength.
            if (message.length < maxLogLength) {
                result.add(message)
                return result
            }

            var i = 0
            var newline: Int
            val length = message.length
            // Each line is cut into chunks of at most maxLogLength. Example: 9000 characters with
            // no newline and a limit of 4000 give chunks of 4000, 4000 and 1000, marked 1/3 to
            // 3/3.
            while (i < length) {
                newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                // At a blank line, end equals i, so an empty page is added.
                do {
                    val end = newline.coerceAtMost(i + maxLogLength)
                    val part = message.substring(i, end)
                    result.add(part)
                    i = end
                } while (i < newline)
                // This skips the '\n' itself, so line breaks do not appear inside any page.
                i++
            }
            // The suffix is added after the split, so each page can exceed maxLogLength by the
            // length of the suffix.
            return result.mapIndexed { index, page ->
                "${page}log{page=${index + 1}/${result.size}, id=$id}"
            }
        }

        /**
         * Determine whether or not to log message based on priority. Override for custom behavior.
         *
         * @param priority Log level. See [Log] for constants.
         */
        protected open fun isLoggable(priority: Int): Boolean {
            // The Log constants run from VERBOSE (2) up to ASSERT (7), so a higher logLevel drops
            // the lower priorities.
            return priority >= logLevel
        }

        /** Log a verbose message with optional format args. */
        open fun v(message: String, vararg args: Any?) {
            logInternal(Log.VERBOSE, null, message, *args)
        }

        /** Log a verbose exception. */
        open fun v(t: Throwable) {
            logInternal(Log.VERBOSE, t, null)
        }

        /** Log a verbose exception and a message with optional format args. */
        open fun v(t: Throwable, message: String, vararg args: Any?) {
            logInternal(Log.VERBOSE, t, message, *args)
        }

        /** Log a debug message with optional format args. */
        open fun d(message: String, vararg args: Any?) {
            logInternal(Log.DEBUG, null, message, *args)
        }

        /** Log a debug exception. */
        open fun d(t: Throwable) {
            logInternal(Log.DEBUG, t, null)
        }

        /** Log a debug exception and a message with optional format args. */
        open fun d(t: Throwable, message: String, vararg args: Any?) {
            logInternal(Log.DEBUG, t, message, *args)
        }

        /** Log an info message with optional format args. */
        open fun i(message: String, vararg args: Any?) {
            logInternal(Log.INFO, null, message, *args)
        }

        /** Log an info exception. */
        open fun i(t: Throwable) {
            logInternal(Log.INFO, t, null)
        }

        /** Log an info exception and a message with optional format args. */
        open fun i(t: Throwable, message: String, vararg args: Any?) {
            logInternal(Log.INFO, t, message, *args)
        }

        /** Log a warning message with optional format args. */
        open fun w(message: String, vararg args: Any?) {
            logInternal(Log.WARN, null, message, *args)
        }

        /** Log a warning exception. */
        open fun w(t: Throwable) {
            logInternal(Log.WARN, t, null)
        }

        /** Log a warning exception and a message with optional format args. */
        open fun w(t: Throwable, message: String, vararg args: Any?) {
            logInternal(Log.WARN, t, message, *args)
        }

        /** Log an error message with optional format args. */
        open fun e(message: String, vararg args: Any?) {
            logInternal(Log.ERROR, null, message, *args)
        }

        /** Log an error exception. */
        open fun e(t: Throwable) {
            logInternal(Log.ERROR, t, null)
        }

        /** Log an error exception and a message with optional format args. */
        open fun e(t: Throwable, message: String, vararg args: Any?) {
            logInternal(Log.ERROR, t, message, *args)
        }

        /** Log an assert message with optional format args. */
        open fun wtf(message: String, vararg args: Any?) {
            logInternal(Log.ASSERT, null, message, *args)
        }

        /** Log an assert exception. */
        open fun wtf(t: Throwable) {
            logInternal(Log.ASSERT, t, null)
        }

        /** Log an assert exception and a message with optional format args. */
        open fun wtf(t: Throwable, message: String, vararg args: Any?) {
            logInternal(Log.ASSERT, t, message, *args)
        }

        /** Log at `priority` a message with optional format args. */
        open fun log(priority: Int, message: String, vararg args: Any?) {
            logInternal(priority, null, message, *args)
        }

        /** Log at `priority` an exception. */
        open fun log(priority: Int, t: Throwable) {
            logInternal(priority, t, null)
        }

        /** Log at `priority` an exception and a message with optional format args. */
        open fun log(priority: Int, t: Throwable, message: String, vararg args: Any?) {
            logInternal(priority, t, message, *args)
        }

        /**
         * This takes effect on the next call, because isLoggable reads the field each time.
         */
        fun setLogLevel(logLevel: Int) {
            this.logLevel = logLevel
        }
    }

    interface AutoPlantTreeListener {
        fun plantTree(): Tree
    }
}
