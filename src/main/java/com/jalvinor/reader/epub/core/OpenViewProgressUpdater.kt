/*
 * Progress updater that keeps the latest raw progress and passes it to the callback as a fraction
 * of 10000, e.g. 2500 becomes 0.25.
 */
package com.jalvinor.reader.epub.core

import com.jalvinor.reader.core.core.BookDataSource

class OpenViewProgressUpdater(private val progressCallback: (Double) -> Unit) : BookDataSource.ProgressUpdater {
    override val maxProgress: Int
        get() = 10000

    private var current: Int = 0

    override val currentProgress: Int
        get() = current

    override fun showLongTimeMessage() { }

    override fun updateProgress(progress: Int) {
        current = progress
        progressCallback(current.toDouble() / maxProgress)
    }
}
