/*
 * Holds the size, view mode, theme, safe-area and screen values of a reader view and derives its
 * page layout from them. safeAreaInsets feeds contentsInsets, which feeds contentsGap and, with
 * the view mode, contentsSize; that size also goes into index file names. Subclasses change
 * margins and gap through the open defaults, while equals, hashCode and Builder deal only in the
 * eight constructor values.
 */
package com.jalvinor.reader.core.core

import android.content.res.Configuration
import android.graphics.RectF
import android.os.Build
import android.util.Size
import android.util.SizeF
import com.jalvinor.reader.core.OptionalEdgeInsets
import com.jalvinor.reader.core.RNTheme
import com.jalvinor.reader.core.RNViewMode
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

open class BaseRenderingContext(
    val canvasSize: Size = Size(0, 0),
    val viewMode: RNViewMode? = null,
    val theme: RNTheme? = null,
    val isUseAdjustSafeAreaInsets: Boolean = true,
    val overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL,
    val isForPagination: Boolean = false,
    val screenSize: SizeF = SizeF(0f, 0f),
    val orientation: Int = Configuration.ORIENTATION_UNDEFINED,
) {
    protected open val defaultContentsInsets = RectF()
    protected open val defaultContentsGap: Float = 0f

    /**
     * Built anew on each read; any side left null in overrideSafeAreaInsets becomes 0.
     */
    val safeAreaInsets: RectF
        get() {
            return RectF(
                overrideSafeAreaInsets.left ?: 0f,
                overrideSafeAreaInsets.top ?: 0f,
                overrideSafeAreaInsets.right ?: 0f,
                overrideSafeAreaInsets.bottom ?: 0f
            )
        }

    /**
     * Left and right always get the default margin, plus the safe area when
     * isUseAdjustSafeAreaInsets is set; top and bottom are 0 in scroll mode so content runs the
     * full canvas height.
     */
    val contentsInsets: RectF
        get() {
            val left = defaultContentsInsets.left + if (isUseAdjustSafeAreaInsets) {
                safeAreaInsets.left
            } else {
                0f
            }
            val top = if (isScrollMode) {
                0f
            } else {
                defaultContentsInsets.top + if (isUseAdjustSafeAreaInsets) {
                    safeAreaInsets.top
                } else {
                    0f
                }
            }
            val right = defaultContentsInsets.right + if (isUseAdjustSafeAreaInsets) {
                safeAreaInsets.right
            } else {
                0f
            }
            val bottom = if (isScrollMode) {
                0f
            } else {
                defaultContentsInsets.bottom + if (isUseAdjustSafeAreaInsets) {
                    safeAreaInsets.bottom
                } else {
                    0f
                }
            }
            return RectF(left, top, right, bottom)
        }

    /**
     * Zero when scrolling or paginating; otherwise the largest of the default gap and the side
     * insets, e.g. gap 10 with insets 20 and 16 gives 20.
     */
    open val contentsGap: Float
        get() = if (isScrollMode || isForPagination) {
            0f
        } else {
            max(
                defaultContentsGap,
                max(contentsInsets.left, contentsInsets.right)
            )
        }

    /**
     * AUTO_PAGE shows two pages on a landscape or pseudo-landscape screen; null or any other mode
     * gives one.
     */
    val isDoublePageMode: Boolean
        get() = when (viewMode) {
            RNViewMode.DOUBLE_PAGE -> {
                true
            }
            RNViewMode.AUTO_PAGE -> {
                isPrefersDoublePageMode
            }
            else -> {
                false
            }
        }

    /**
     * Size of one page's content area; in double-page mode each half loses the side insets and
     * half the gap, e.g. canvas 1000x800, 20 on every side and gap 20 gives (1000 - 40) / 2 - 10 =
     * 470 by 760.
     */
    val contentsSize: SizeF
        get() = when {
            isDoublePageMode -> {
                SizeF(
                    (canvasSize.width - (contentsInsets.left + contentsInsets.right)) / 2.0f - contentsGap / 2.0f,
                    canvasSize.height - (contentsInsets.top + contentsInsets.bottom)
                )
            }
            isScrollMode -> {
                SizeF(
                    canvasSize.width - (contentsInsets.left + contentsInsets.right),
                    canvasSize.height.toFloat()
                )
            }
            else -> {
                SizeF(
                    canvasSize.width - (contentsInsets.left + contentsInsets.right),
                    canvasSize.height - (contentsInsets.top + contentsInsets.bottom)
                )
            }
        }

    val isScrollMode: Boolean
        get() = viewMode == RNViewMode.SCROLL

    // A nearly square, wide screen is treated like landscape.
    private val isPseudoLandscape: Boolean
        get() {
            val screenWidth = screenSize.width
            val screenHeight = screenSize.height
            // An 800x900 screen gives about 0.89 with width 800, so it counts; an unset 0x0 screen
            // gives 0/0 = NaN, which fails the comparison and yields false.
            val screenSizeRatio = min(screenWidth, screenHeight) / max(screenWidth, screenHeight)
            return screenSizeRatio >= 0.8 && screenWidth >= 600
        }

    private val isPrefersDoublePageMode: Boolean
        get() = orientation == Configuration.ORIENTATION_LANDSCAPE || isPseudoLandscape

    val backgroundColor: Int?
        get() = theme?.backgroundColor

    val foregroundColor: Int?
        get() = theme?.foregroundColor

    val isDarkMode: Boolean
        get() = theme?.isDarkMode ?: false

    /**
     * False when either canvas side is zero, where contentsSize can come out zero or negative.
     */
    val isValid: Boolean
        get() = canvasSize.width != 0 && canvasSize.height != 0

    /**
     * Compares only the eight constructor values, so subclass defaults play no part and any
     * BaseRenderingContext subclass can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseRenderingContext) return false

        if (canvasSize != other.canvasSize) return false
        if (viewMode != other.viewMode) return false
        if (theme != other.theme) return false
        if (isUseAdjustSafeAreaInsets != other.isUseAdjustSafeAreaInsets) return false
        if (overrideSafeAreaInsets != other.overrideSafeAreaInsets) return false
        if (isForPagination != other.isForPagination) return false
        if (screenSize != other.screenSize) return false
        if (orientation != other.orientation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = canvasSize.hashCode()
        result = 31 * result + (viewMode?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + isUseAdjustSafeAreaInsets.hashCode()
        result = 31 * result + overrideSafeAreaInsets.hashCode()
        result = 31 * result + isForPagination.hashCode()
        result = 31 * result + screenSize.hashCode()
        result = 31 * result + orientation
        return result
    }

    /**
     * The OS build, a mode tag, then width and height to two decimals in US format, so the
     * separator is always a dot; being an insertion-ordered set, an equal width and height appear
     * once.
     */
    protected open val indexFileComponents: Set<String>
        get() {
            val components = mutableSetOf<String>()
            components.add(Build.VERSION.RELEASE + Build.VERSION.CODENAME + Build.VERSION.INCREMENTAL)
            if (isDoublePageMode) {
                components.add("dp")
            } else if (isScrollMode) {
                components.add("scroll")
            }
            components.add(String.format(Locale.US, "%.2f", contentsSize.width))
            components.add(String.format(Locale.US, "%.2f", contentsSize.height))
            return components
        }

    /**
     * Extras already present are dropped, e.g. prefix "book" in double-page mode gives book_<os
     * build>_dp_470.00_760.00.idx.
     */
    fun createIndexFileName(prefix: String, extras: Set<String>): String {
        return "${prefix}_${(indexFileComponents + extras).joinToString("_")}.idx"
    }

    abstract class Builder<RenderingContext : BaseRenderingContext>(
        var canvasSize: Size = Size(0, 0),
        var viewMode: RNViewMode? = null,
        var theme: RNTheme? = null,
        var isUseAdjustSafeAreaInsets: Boolean = true,
        var overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL,
        var isForPagination: Boolean = false,
        var screenSize: SizeF = SizeF(0f, 0f),
        var orientation: Int = Configuration.ORIENTATION_UNDEFINED
    ) {
        /**
         * Copies every constructor value so a caller can change a few and build a modified copy.
         */
        constructor(context: RenderingContext) : this() {
            canvasSize = context.canvasSize
            viewMode = context.viewMode
            theme = context.theme
            isUseAdjustSafeAreaInsets = context.isUseAdjustSafeAreaInsets
            overrideSafeAreaInsets = context.overrideSafeAreaInsets
            isForPagination = context.isForPagination
            screenSize = context.screenSize
            orientation = context.orientation
        }

        abstract fun build(): RenderingContext
    }
}
