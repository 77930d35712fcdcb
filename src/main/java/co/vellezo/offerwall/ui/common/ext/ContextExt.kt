package co.vellezo.offerwall.ui.common.ext

import android.content.Context

/**
 * Context 디바이스 가로 사이즈 (DP값)
 */
internal fun Context.aoGetScreenWidthDp(): Int = (aoGetScreenWidthPx() / resources.displayMetrics.density).toInt()

/**
 * Context 디바이스 가로 사이즈 (Pixel값)
 */
internal fun Context.aoGetScreenWidthPx(): Int = resources.displayMetrics.widthPixels
