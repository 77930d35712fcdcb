/*
 * Posts blocks to the main looper through a fresh Handler on each call, so they run later even
 * when called from the main thread.
 */
package com.jalvinor.reader.core.extension

import android.os.Handler
import android.os.Looper

fun runOnUiThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
fun runOnUiThread(block: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
