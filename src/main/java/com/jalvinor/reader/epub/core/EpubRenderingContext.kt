/*
 * Holds the EPUB-specific rendering settings on top of BaseRenderingContext: typography from
 * typoStyle, link color, and body padding values that depend on scroll, double-page and pagination
 * modes. The typography values and the shared extraPagingCacheKey are added to the base components
 * that name page and navigation index files, so a change in font, alignment or spacing yields a
 * different file name. equals and hashCode cover the four added fields on top of the base
 * comparison. Builder either starts from defaults or copies an existing context, and build()
 * creates a new context from its current fields.
 */
package com.jalvinor.reader.epub.core

import android.graphics.RectF
import android.util.Size
import android.util.SizeF
import androidx.annotation.ColorInt
import com.jalvinor.reader.core.OptionalEdgeInsets
import com.jalvinor.reader.core.RNTheme
import com.jalvinor.reader.core.RNViewMode
import com.jalvinor.reader.core.core.BaseRenderingContext
import com.jalvinor.reader.core.extension.dpToPixel
import com.jalvinor.reader.core.extension.parseColorOf
import com.jalvinor.reader.epub.RNTextAlign
import com.jalvinor.reader.epub.RNTypoStyle
import java.io.File
import java.util.Locale

/**
 * Only typoStyle, primaryColor and the two flags are added here; every other parameter is passed
 * unchanged to the base class.
 */
class EpubRenderingContext(
    canvasSize: Size = Size(0, 0),
    viewMode: RNViewMode? = null,
    val typoStyle: RNTypoStyle? = null,
    theme: RNTheme? = null,
    @ColorInt
    val primaryColor: Int = parseColorOf("#1e9eff"),
    val isAlwaysOverrideLinkColor: Boolean = false,
    val isNodeLocationDebugEnabled: Boolean = false,
    isUseAdjustSafeAreaInsets: Boolean = true,
    overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL,
    isForPagination: Boolean = false,
    screenSize: SizeF = SizeF(0f, 0f),
    orientation: Int = 0
) : BaseRenderingContext(
    canvasSize,
    viewMode,
    theme,
    isUseAdjustSafeAreaInsets,
    overrideSafeAreaInsets,
    isForPagination,
    screenSize,
    orientation
) {
    companion object {
        const val DEFAULT_FONT_SIZE = 18

        /**
         * 페이지 인덱싱 과정에서 의미있는 변화가 생겨서 기존 캐시를 지울 필요가 있는 경우 사용하면 된다.
         */
        var extraPagingCacheKey: String? = null
    }

    val font: String?
        get() = typoStyle?.font ?: null
    val isOriginalFont: Boolean get() = font == null
    /**
     * The non-null assertion is reached only when isOriginalFont is false, so font is non-null
     * there; a font is treated as custom when it is an absolute path such as "/fonts/a.ttf".
     */
    val isCustomFont: Boolean get() = !isOriginalFont && font!!.startsWith("/")
    /**
     * With no typoStyle this is 0.0, which still ends up in the cache key as "0.00".
     */
    val fontSize: Double get() = typoStyle?.fontSize ?: 0.0
    val isOriginalTextAlign: Boolean get() = typoStyle?.textAlign == RNTextAlign.ORIGINAL
    val isLeftTextAlign: Boolean get() = typoStyle?.textAlign == RNTextAlign.LEFT
    val isJustifyTextAlign: Boolean get() = typoStyle?.textAlign == RNTextAlign.JUSTIFY
    val lineHeight: Double get() = typoStyle?.lineHeight ?: 0.0
    val paragraphSpacing: Double get() = typoStyle?.paragraphSpacing ?: 0.0
    /**
     * Falls back to the base inset when typoStyle is null or its contentsInsets is null.
     */
    override val defaultContentsInsets: RectF
        get() = typoStyle?.contentsInsets ?: super<BaseRenderingContext>.defaultContentsInsets
    override val defaultContentsGap: Float get() = typoStyle?.contentsGap ?: super<BaseRenderingContext>.defaultContentsGap
    /**
     * Only scroll mode outside pagination gets top padding: a quarter of the content height plus
     * the top safe inset, e.g. height 1000 and inset 24 give 274.
     */
    val bodyPaddingTop: Int
        get() = if (isForPagination || !isScrollMode) {
            0
        } else {
            (contentsSize.height * 0.25f).toInt() + safeAreaInsets.top.toInt()
        }
    /**
     * isForPagination is checked first, so pagination always gets 0 whatever the mode. With height
     * 1000, scroll mode gives 800 plus the bottom inset, double-page mode gives 2000 + 8000 =
     * 10000, and any other mode gives 4000.
     */
    val bodyPaddingBottom: Int
        get() = if (isForPagination) {
            0
        } else if (isScrollMode) {
            (contentsSize.height * 0.8f).toInt() + safeAreaInsets.bottom.toInt()
        } else if (isDoublePageMode) {
            val height = contentsSize.height.toInt()
            (height * 2) + (height * 8)
        } else {
            contentsSize.height.toInt() * 4
        }
    /**
     * The first spine in scroll mode gets the top safe inset plus 20 dp instead of the
     * quarter-height padding.
     */
    val bodyPaddingTopWhenFirstSpine: Int
        get() = if (isForPagination || !isScrollMode) {
            0
        } else {
            (safeAreaInsets.top + dpToPixel(20)).toInt()
        }
    @ColorInt
    fun getLinkColor(): Int = theme?.linkColor ?: primaryColor
    /**
     * Starts from a mutable copy of the base components, then adds the custom key, the font, the
     * alignment and the three formatted sizes.
     */
    override val indexFileComponents: Set<String>
        get() {
            val indexFileComponents = super.indexFileComponents.toMutableSet()

            // Custom Keys
            extraPagingCacheKey?.let {
                // An empty custom key adds nothing, so it behaves like null.
                if (it.isNotEmpty()) {
                    indexFileComponents.add(it)
                }
            }

            // For Font
            indexFileComponents.add(
                if (isOriginalFont) {
                    "original"
                } else if (isCustomFont) {
                    // Only the file name is kept, with spaces turned into hyphens, e.g. "/fonts/My
                    // Serif.ttf" becomes "My-Serif.ttf".
                    File(font!!).name.replace(" ", "-")
                } else {
                    font!!
                }
            )

            // For TextAlign
            when {
                isOriginalTextAlign -> "original"
                isJustifyTextAlign -> "justify"
                isLeftTextAlign -> "left"
                else -> null
            }?.let {
                indexFileComponents.add(it)
            }

            // For float values
            String.format(Locale.US, "%.2f", fontSize).let {
                indexFileComponents.add(it)
            }
            String.format(Locale.US, "%.2f", lineHeight).let {
                indexFileComponents.add(it)
            }
            String.format(Locale.US, "%.2f", paragraphSpacing).let {
                indexFileComponents.add(it)
            }
            return indexFileComponents
        }

    /**
     * The WebView version code is passed as an extra component, so index files built under a
     * different WebView version get a different name; the navigation variant below differs only in
     * its prefix.
     */
    fun createPageIndexFileName(webViewVersionCode: Long): String {
        return createIndexFileName("epub_index", setOf(webViewVersionCode.toString()))
    }

    fun createNavPointIndexFileName(webViewVersionCode: Long): String {
        return createIndexFileName("epub_navindex", setOf(webViewVersionCode.toString()))
    }

    /**
     * The base comparison runs before the type check and decides equality of all the inherited
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!super.equals(other)) return false
        if (other !is EpubRenderingContext) return false
        if (typoStyle != other.typoStyle) return false
        if (primaryColor != other.primaryColor) return false
        if (isAlwaysOverrideLinkColor != other.isAlwaysOverrideLinkColor) return false
        if (isNodeLocationDebugEnabled != other.isNodeLocationDebugEnabled) return false
        return true
    }

    /**
     * Uses the same four fields as equals on top of the base hash, so equal contexts hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (typoStyle?.hashCode() ?: 0)
        result = 31 * result + primaryColor
        result = 31 * result + isAlwaysOverrideLinkColor.hashCode()
        result = 31 * result + isNodeLocationDebugEnabled.hashCode()
        return result
    }

    /**
     * Holds the EPUB fields as mutable properties; the inherited fields are held by the base
     * builder.
     */
    class Builder(
        canvasSize: Size = Size(0, 0),
        viewMode: RNViewMode? = null,
        typoStyle: RNTypoStyle? = null,
        theme: RNTheme? = null,
        @ColorInt
        primaryColor: Int = parseColorOf("#1e9eff"),
        isAlwaysOverrideLinkColor: Boolean = false,
        isNodeLocationDebugEnabled: Boolean = false,
        isUseAdjustSafeAreaInsets: Boolean = true,
        overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL,
        isForPagination: Boolean = false,
        screenSize: SizeF = SizeF(0f, 0f),
        orientation: Int = 0
    ) : BaseRenderingContext.Builder<EpubRenderingContext>(
        canvasSize,
        viewMode,
        theme,
        isUseAdjustSafeAreaInsets,
        overrideSafeAreaInsets,
        isForPagination,
        screenSize,
        orientation
    ) {

        /**
         * The property initializers below run first with the primary constructor's defaults, then
         * this body overwrites the four EPUB fields with the source context's values.
         */
        constructor(context: EpubRenderingContext) : this(
            canvasSize = context.canvasSize,
            viewMode = context.viewMode,
            theme = context.theme,
            isUseAdjustSafeAreaInsets = context.isUseAdjustSafeAreaInsets,
            overrideSafeAreaInsets = context.overrideSafeAreaInsets,
            isForPagination = context.isForPagination,
            screenSize = context.screenSize,
            orientation = context.orientation
        ) {
            this.typoStyle = context.typoStyle
            this.primaryColor = context.primaryColor
            this.isAlwaysOverrideLinkColor = context.isAlwaysOverrideLinkColor
            this.isNodeLocationDebugEnabled = context.isNodeLocationDebugEnabled
        }

        var typoStyle: RNTypoStyle? = typoStyle
        @ColorInt
        var primaryColor: Int = primaryColor
        var isAlwaysOverrideLinkColor = isAlwaysOverrideLinkColor
        var isNodeLocationDebugEnabled = isNodeLocationDebugEnabled

        /**
         * Each call creates a new context from the builder's current values, so later changes to
         * the builder do not affect contexts already built.
         */
        override fun build(): EpubRenderingContext {
            return EpubRenderingContext(
                canvasSize = canvasSize,
                viewMode = viewMode,
                typoStyle = typoStyle,
                theme = theme,
                primaryColor = primaryColor,
                isAlwaysOverrideLinkColor = isAlwaysOverrideLinkColor,
                isNodeLocationDebugEnabled = isNodeLocationDebugEnabled,
                isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets,
                overrideSafeAreaInsets = overrideSafeAreaInsets,
                isForPagination = isForPagination,
                screenSize = screenSize,
                orientation = orientation
            )
        }
    }
}
