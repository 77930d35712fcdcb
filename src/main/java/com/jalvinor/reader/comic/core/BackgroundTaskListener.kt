/*
 * Callback pair signalling that background work for a page began and ended.
 */
package com.jalvinor.reader.comic.core

interface BackgroundTaskListener {
    fun onStartBackgroundTask()
    fun onCompleteBackgroundTask()
}
