/*
 * Context extensions that classify the device by smallest screen width and orientation, and that
 * fetch dimension and drawable resources.
 */
package com.jalvinor.reader.core.extension

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

private const val SMALL_TABLET_MIN_SMALLEST_WIDTH = 600
private const val LARGE_TABLET_MIN_SMALLEST_WIDTH = 720

fun Context.isTablet() = isSmallTablet() || isLargeTablet()

/**
 * Widths of 600 to 719 dp count as a small tablet and 720 dp or more as a large tablet, so
 * isTablet means at least 600 dp.
 */
fun Context.isSmallTablet() = resources.configuration.smallestScreenWidthDp in SMALL_TABLET_MIN_SMALLEST_WIDTH until LARGE_TABLET_MIN_SMALLEST_WIDTH

fun Context.isLargeTablet() = resources.configuration.smallestScreenWidthDp >= LARGE_TABLET_MIN_SMALLEST_WIDTH

fun Context.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.dimen(@DimenRes resId: Int) = resources.getDimensionPixelSize(resId)

/**
 * Throws if ContextCompat returns no drawable for the resource.
 */
fun Context.drawable(@DrawableRes resId: Int): Drawable = ContextCompat.getDrawable(this, resId)!!
