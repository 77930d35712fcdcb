/*
 * Holds the comic-specific rendering settings on top of the shared base context: a fixed contents
 * gap, a reading direction and two layout flags. The Builder starts from an existing context, lets
 * callers change fields, and build() creates a new instance. Changes therefore go through
 * Builder(context) rather than by editing a context. The gap is also one of the index file name
 * components. All four comic fields join the base fields in equals and hashCode, so contexts that
 * differ only in them never compare equal.
 */
package com.jalvinor.reader.comic.core

import android.content.res.Configuration
import android.util.Size
import android.util.SizeF
import com.jalvinor.reader.comic.RNDirection
import com.jalvinor.reader.core.OptionalEdgeInsets
import com.jalvinor.reader.core.RNTheme
import com.jalvinor.reader.core.RNViewMode
import com.jalvinor.reader.core.core.BaseRenderingContext
import java.util.Locale

class ComicRenderingContext(
    canvasSize: Size = Size(0,0),
    viewMode: RNViewMode? = null,
    val overrideContentsGap: Float = 0f,
    val direction: RNDirection? = null,
    val isUseAspectFitWidthWhenScrollMode: Boolean = false,
    val isSingleOnFirstPageEnabled: Boolean = false,
    theme: RNTheme? = null,
    isUseAdjustSafeAreaInsets: Boolean = true,
    overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL,
    isForPagination: Boolean = false,
    screenSize: SizeF = SizeF(0f, 0f),
    orientation: Int = Configuration.ORIENTATION_UNDEFINED
): BaseRenderingContext(
    canvasSize = canvasSize,
    viewMode = viewMode,
    theme = theme,
    isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets,
    overrideSafeAreaInsets = overrideSafeAreaInsets,
    isForPagination = isForPagination,
    screenSize = screenSize,
    orientation = orientation
) {
    /**
     * The four comic fields are public vars here, while the other settings are passed on to the
     * base builder.
     */
    class Builder(
        canvasSize: Size = Size(0,0),
        viewMode: RNViewMode? = null,
        var overrideContentsGap: Float = 0f,
        var direction: RNDirection? = null,
        var isUseAspectFitWidthWhenScrollMode: Boolean = false,
        var isSingleOnFirstPageEnabled: Boolean = false,
        theme: RNTheme? = null,
        isUseAdjustSafeAreaInsets: Boolean = true,
        overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL,
        isForPagination: Boolean = false,
        screenSize: SizeF = SizeF(0f, 0f),
        orientation: Int = Configuration.ORIENTATION_UNDEFINED
    ) : BaseRenderingContext.Builder<ComicRenderingContext>(
        canvasSize = canvasSize,
        viewMode = viewMode,
        theme = theme,
        isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets,
        overrideSafeAreaInsets = overrideSafeAreaInsets,
        isForPagination = isForPagination,
        screenSize = screenSize,
        orientation = orientation
    ) {
        /**
         * Starts from an existing context, so a caller can change a few fields and rebuild.
         */
        constructor(context: ComicRenderingContext): this(
            canvasSize = context.canvasSize,
            viewMode = context.viewMode,
            theme = context.theme,
            isUseAdjustSafeAreaInsets = context.isUseAdjustSafeAreaInsets,
            overrideSafeAreaInsets = context.overrideSafeAreaInsets,
            isForPagination = context.isForPagination,
            screenSize = context.screenSize,
            orientation = context.orientation
        ) {
            // The delegated call leaves the comic fields at their defaults, so they are copied
            // here; without these lines a rebuilt context would lose its gap, direction and flags.
            overrideContentsGap = context.overrideContentsGap
            direction = context.direction
            isUseAspectFitWidthWhenScrollMode = context.isUseAspectFitWidthWhenScrollMode
            isSingleOnFirstPageEnabled = context.isSingleOnFirstPageEnabled
        }

        /**
         * Passes every current builder value, base and comic, into a fresh context.
         */
        override fun build(): ComicRenderingContext {
            return ComicRenderingContext(
                canvasSize = canvasSize,
                viewMode = viewMode,
                overrideContentsGap = overrideContentsGap,
                direction = direction,
                isUseAspectFitWidthWhenScrollMode = isUseAspectFitWidthWhenScrollMode,
                isSingleOnFirstPageEnabled = isSingleOnFirstPageEnabled,
                theme = theme,
                isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets,
                overrideSafeAreaInsets = overrideSafeAreaInsets,
                isForPagination = isForPagination,
                screenSize = screenSize,
                orientation = orientation
            )
        }
    }

    /**
     * When direction is null both properties are false, so neither reading order is assumed.
     */
    val isReadingLeftToRight: Boolean get() = direction == RNDirection.LTR
    val isReadingRightToLeft: Boolean get() = direction == RNDirection.RTL

    /**
     * The gap comes only from the constructor value, which is 0 by default.
     */
    override val contentsGap: Float get() = overrideContentsGap

    fun createPageIndexFileName(): String {
        return createIndexFileName("comic_index", emptySet())
    }

    /**
     * Adds the gap with two decimals under Locale.US so the separator is always a dot, e.g. 1.5
     * becomes "1.50". Gaps that match to two decimals, such as 1.004 and 1.0, give the same
     * component, and a string already present in the base set is not added twice.
     */
    override val indexFileComponents: Set<String>
        get() {
            val components = super.indexFileComponents.toMutableSet()
            components.add(String.format(Locale.US, "%.2f", contentsGap))
            return components
        }

    /**
     * Base fields are compared first through super.equals, then the four comic fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!super.equals(other)) return false
        if (other !is ComicRenderingContext) return false

        if (overrideContentsGap != other.overrideContentsGap) return false
        if (direction != other.direction) return false
        if (isUseAspectFitWidthWhenScrollMode != other.isUseAspectFitWidthWhenScrollMode) return false
        if (isSingleOnFirstPageEnabled != other.isSingleOnFirstPageEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + overrideContentsGap.hashCode()
        // A null direction contributes 0.
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + isUseAspectFitWidthWhenScrollMode.hashCode()
        result = 31 * result + isSingleOnFirstPageEnabled.hashCode()
        return result
    }
}
