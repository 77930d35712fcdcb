package com.jalvinor.reader.core.core

import android.view.GestureDetector
import android.view.MotionEvent

/** A gesture listener that also sees every touch event that [ReaderGestureDetector] gets. */
abstract class BaseBrightnessGestureDetectorListener : GestureDetector.SimpleOnGestureListener() {
    open fun onTouchEvent(e: MotionEvent) {}
}

abstract class ReaderGestureDetectorListener : BaseBrightnessGestureDetectorListener()
