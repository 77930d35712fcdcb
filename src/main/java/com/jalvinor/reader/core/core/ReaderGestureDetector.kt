/*
 * Wraps GestureDetector so the listener receives every raw touch event before normal gesture
 * recognition runs; the companion holds swipe distance and velocity thresholds.
 */
package com.jalvinor.reader.core.core

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class ReaderGestureDetector(context: Context,
        private val listener: BaseBrightnessGestureDetectorListener) :
        GestureDetector(context, listener) {
    companion object {
        const val SWIPE_DISTANCE_THRESHOLD = 120
        const val SWIPE_VELOCITY_THRESHOLD = 1000
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        listener.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
