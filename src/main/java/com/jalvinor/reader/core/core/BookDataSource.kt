package com.jalvinor.reader.core.core

/**
 * A book's contents as the readers load them. Members a kind of book has no use for keep their
 * empty answers.
 */
interface BookDataSource {
    interface ProgressUpdater {
        val maxProgress: Int
        val currentProgress: Int
        fun showLongTimeMessage()
        fun updateProgress(progress: Int)
    }

    /** Returns 0 on success, otherwise a code that [getErrorMessage] explains. */
    fun loadData(filePath: String, progressUpdater: ProgressUpdater): Int = 1

    val dataPath: String? get() = null
    val numSpines: Int get() = 0
    fun getSpine(idx: Int): Any = throw IndexOutOfBoundsException("no spine $idx")
    val firstReadableSpine: Any? get() = null
    fun isBlacklistedSpine(idx: Int): Boolean = false
    fun getSpineFromFilePath(path: String): Any? = null
    val navPoints: List<*> get() = emptyList<Any>()
    val secretKey: ByteArray? get() = null
    val isFontFileEmbedded: Boolean get() = false
    val isGilbut: Boolean get() = false

    companion object {
        @JvmStatic
        fun getErrorMessage(code: Int): String? = when (code) {
            0 -> null
            1 -> "invalid file"
            2 -> "storage is unreachable"
            3 -> "failed to unzip"
            4 -> "empty image list"
            5 -> "malformed url"
            else -> "unknown error ($code)"
        }
    }
}
