/*
 * Helpers for views: bitmap snapshots, view lookup and safe-area insets. safeAreaInsets asks
 * getRootWindowInsetsCompat, which picks the R-and-later or the older inset API by SDK level. It
 * then subtracts the view's global position, so only the part of the insets that the view overlaps
 * remains.
 */
package com.jalvinor.reader.core.extension

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SizeF
import android.view.View
import android.view.WindowInsets

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import kotlin.math.max
import kotlin.math.min

/**
 * Zero width or height returns null because a bitmap needs a positive size. RGB_565 halves memory
 * but drops alpha, and DENSITY_NONE keeps the bitmap from being rescaled when it is drawn.
 */
fun View.drawToBitmap(isHighQuality: Boolean = true): Bitmap? {
    if (width == 0 || height == 0) {
        return null
    }

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        if (isHighQuality) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    ).apply { this.density = Bitmap.DENSITY_NONE }
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Display pixels are converted with pixelToDp, so the size is in dp.
 */
val View.screenSize: SizeF
    get() = SizeF(
        pixelToDp(resources.displayMetrics.widthPixels),
        pixelToDp(resources.displayMetrics.heightPixels)
    )

/**
 * The !! throws when no view has that id.
 */
fun <T : View> View.find(viewId: Int): T = findViewById<T>(viewId)!!
fun <T : View> Fragment.find(viewId: Int): T = requireView().findViewById<T>(viewId)!!
fun <T : View> Activity.find(viewId: Int): T = findViewById<T>(viewId)!!
fun <T : View> Dialog.find(viewId: Int): T = findViewById<T>(viewId)!!
/**
 * The lookup is deferred to first access, so the property can be declared before the layout
 * exists.
 */
fun <T : View> Activity.findLazy(viewId: Int): Lazy<T> = lazy { find<T>(viewId) }
fun <T : View> Dialog.findLazy(viewId: Int): Lazy<T> = lazy { find<T>(viewId) }
fun <T : View> View.findLazy(viewId: Int): Lazy<T> = lazy { find<T>(viewId) }
fun <T : View> Fragment.findLazy(viewId: Int): Lazy<T> = lazy { find<T>(viewId) }
fun View.dimen(resId: Int): Int = context.dimen(resId)
fun View.drawable(resId: Int): Drawable? = this.context.drawable(resId)

/**
 * Combines status bars, display cutout and navigation bars, so the keyboard inset is not included.
 */
private fun getRootWindowInsetsCompatR(rootView: View): RectF? =
    rootView.rootWindowInsets
        ?.getInsets(
            WindowInsets.Type.statusBars() or
                    WindowInsets.Type.displayCutout() or
                    WindowInsets.Type.navigationBars()
        )
        ?.let { RectF(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat()) }

@Suppress("DEPRECATION")
private fun getRootWindowInsetsCompatBase(rootView: View): RectF? =
    rootView.rootWindowInsets?.let {
            RectF(
                it.systemWindowInsetLeft.toFloat(),
                it.systemWindowInsetTop.toFloat(),
                it.systemWindowInsetRight.toFloat(),
                // Bottom is capped at the stable inset, leaving out transient insets such as the IME
                min(it.systemWindowInsetBottom, it.stableInsetBottom).toFloat()
            )
        }

private fun getRootWindowInsetsCompat(rootView: View): RectF? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getRootWindowInsetsCompatR(rootView)
    } else {
        getRootWindowInsetsCompatBase(rootView)
    }
}

/**
 * Gives this view's insets against the root insets, in pixels, and zero when the view is not laid
 * out or has no insets. For example, with root height 2340, top inset 100 and bottom inset 50, a
 * view at global top 40 with height 2300 gets top 60 and bottom 50, while a view at top 200 gets
 * top 0.
 */
val View.safeAreaInsets: RectF
    get() {
        var result = RectF(0f, 0f, 0f, 0f)
        if (!ViewCompat.isLaidOut(this)) {
            return result
        }

        val rootView = rootView
        val rootViewInsets = getRootWindowInsetsCompat(rootView) ?: return result

        val rootViewWidth = rootView.width.toFloat()
        val rootViewHeight = rootView.height.toFloat()

        Rect().let {
            getGlobalVisibleRect(it)
            result = RectF(
                max(rootViewInsets.left - it.left, 0f),
                max(rootViewInsets.top - it.top, 0f),
                max(
                    min((it.left + width).toFloat() - rootViewWidth, 0f) + rootViewInsets.right,
                    0f
                ),
                max(
                    min((it.top + height).toFloat() - rootViewHeight, 0f) + rootViewInsets.bottom,
                    0f
                )
            )
        }
        return result
    }
