/*
 * Connects the EPUB reader view to React Native: it creates RNEpubReaderView instances, gives the
 * component its JS name, and copies each JS prop onto the view. Props that every reader type
 * shares (safe-area insets, page effect, page effect duration, theme, view mode) go through an
 * RNBaseReaderViewManager instance, as does the base event table. EPUB-only props are set on the
 * view directly. The event table adds eight EPUB events to the base ones: parsing start, progress
 * and done, pinch, selection, search, cancel preview, and link.
 */
package com.jalvinor.reader.epub

import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import com.jalvinor.reader.core.RNBaseReaderViewManager
import com.jalvinor.reader.core.extension.getStringOrNull
import com.jalvinor.reader.core.extension.parseColorOf
import com.jalvinor.reader.epub.core.EpubReaderController
import com.jalvinor.reader.epub.core.EpubReaderLayout
import com.jalvinor.reader.epub.core.EpubRenderingContext

class RNEpubReaderViewManager(private val context: ReactApplicationContext) : SimpleViewManager<RNEpubReaderView>() {
    /**
     * Holds the setters and event table shared across reader types, fixed to the EPUB rendering
     * context, controller, listener, layout and source types, so this manager passes shared props
     * through instead of repeating them.
     */
    private val inheritManager = RNBaseReaderViewManager<RNEpubReaderView, EpubRenderingContext, EpubRenderingContext.Builder, EpubReaderController, EpubReaderController.Listener, EpubReaderLayout, RNSource>()

    /**
     * Each call makes a new, unconfigured view; React Native then applies the props through the
     * setters below.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): RNEpubReaderView = RNEpubReaderView(reactContext)

    /**
     * Builds on the base table rather than replacing it, so base events stay registered next to
     * the EPUB ones.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Map<String, String>> {
        val inheritEventStore = inheritManager.getExportedCustomDirectEventTypeConstants()
        // Every registrationName equals its own key, so a JS handler prop such as onSearch
        // receives the native event onSearch; putAll lets these entries overwrite any base entry
        // with the same key.
        inheritEventStore.putAll(mutableMapOf(
            "onParsingStart" to mutableMapOf("registrationName" to "onParsingStart"),
            "onParsingProgress" to mutableMapOf("registrationName" to "onParsingProgress"),
            "onParsingDone" to mutableMapOf("registrationName" to "onParsingDone"),
            "onPinch" to mutableMapOf("registrationName" to "onPinch"),
            "onSelection" to mutableMapOf("registrationName" to "onSelection"),
            "onSearch" to mutableMapOf("registrationName" to "onSearch"),
            "onCancelPreview" to mutableMapOf("registrationName" to "onCancelPreview"),
            "onLink" to mutableMapOf("registrationName" to "onLink")
        ))
        return inheritEventStore
    }

    /**
     * React Native matches this string against the component name used on the JS side, so the two
     * must stay identical.
     */
    override fun getName(): String {
        return "RNEpubReaderView"
    }

    @ReactProp(name = "contentsProtection")
    fun setContentsProtection(view: RNEpubReaderView, contentsProtection: String?) {
        // Only a null value or the exact string "none" turns secure mode off; any other value,
        // such as "all", turns it on.
        view.isSecureEnabled = contentsProtection != null && !contentsProtection.equals("none")
    }

    @ReactProp(name = "extraPagingCacheKey")
    fun setExtraPagingCacheKey(view: RNEpubReaderView, extraPagingCacheKey: String?) {
        view.extraPagingCacheKey = extraPagingCacheKey
    }

    @ReactProp(name = "features")
    fun setFeatures(view: RNEpubReaderView, features: ReadableArray?) {
        Log.d("TEST", "setFeatures " + features?.toArrayList().toString())
    }

    /**
     * For Boolean props, React Native passes false when the JS prop is removed, so removing the
     * prop turns the flag off.
     */
    @ReactProp(name = "isAlwaysOverrideLinkColor")
    fun setIsAlwaysOverrideLinkColor(view: RNEpubReaderView, isAlwaysOverrideLinkColor: Boolean) {
        view.isAlwaysOverrideLinkColor = isAlwaysOverrideLinkColor
    }

    @ReactProp(name = "isDevToolsEnabled")
    fun setIsDevToolsEnabled(view: RNEpubReaderView, isDevToolsEnabled: Boolean) {
        view.isDevToolsEnabled = isDevToolsEnabled
    }

    @ReactProp(name = "isFootnotePopupEnabled")
    fun setIsFootnotePopupEnabled(view: RNEpubReaderView, isFootnotePopupEnabled: Boolean) {
        view.isFootnotePopupEnabled = isFootnotePopupEnabled
    }

    @ReactProp(name = "isNodeLocationDebugEnabled")
    fun setIsNodeLocationDebugEnabled(view: RNEpubReaderView, isNodeLocationDebugEnabled: Boolean) {
        view.isNodeLocationDebugEnabled = isNodeLocationDebugEnabled
    }

    @ReactProp(name = "isPageMovementAsHorizontalReverseByKeys")
    fun setIsPageMovementAsHorizontalReverseByKeys(view: RNEpubReaderView, isPageMovementAsHorizontalReverseByKeys: Boolean) {
        view.isPageMovementAsHorizontalReverseByKeys = isPageMovementAsHorizontalReverseByKeys
    }

    @ReactProp(name = "isPageMovementAsVerticalReverseByKeys")
    fun setIsPageMovementAsVerticalReverseByKeys(view: RNEpubReaderView, isPageMovementAsVerticalReverseByKeys: Boolean) {
        view.isPageMovementAsVerticalReverseByKeys = isPageMovementAsVerticalReverseByKeys
    }

    @ReactProp(name = "isPagingCacheEnabled")
    fun setIsPagingCacheEnabled(view: RNEpubReaderView, isPagingCacheEnabled: Boolean) {
        view.isPagingCacheEnabled = isPagingCacheEnabled
    }

    @ReactProp(name = "isUseAdjustSafeAreaInsets")
    fun setIsUseAdjustSafeAreaInsets(view: RNEpubReaderView, isUseAdjustSafeAreaInsets: Boolean) {
        view.isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets
    }

    @ReactProp(name = "isUsePageMovementByKeys")
    fun setIsUsePageMovementByKeys(view: RNEpubReaderView, isUsePageMovementByKeys: Boolean) {
        view.isUsePageMovementByKeys = isUsePageMovementByKeys
    }

    @ReactProp(name = "overrideSafeAreaInsets")
    fun setOverrideSafeAreaInsets(view: RNEpubReaderView, overrideSafeAreaInsets: ReadableMap?) {
        // Pure delegation: insets parsing and applying happen in the shared manager.
        inheritManager.setOverrideSafeAreaInsets(view, overrideSafeAreaInsets)
    }

    @ReactProp(name = "pageEffect")
    fun setPageEffect(view: RNEpubReaderView, pageEffect: String) {
        inheritManager.setPageEffect(view, pageEffect)
    }

    @ReactProp(name = "pageEffectDuration")
    fun setPageEffectDuration(view: RNEpubReaderView, pageEffectDuration: ReadableMap?) {
        inheritManager.setPageEffectDuration(view, pageEffectDuration)
    }

    @ReactProp(name = "primaryColor")
    fun setPrimaryColor(view: RNEpubReaderView, primaryColor: String) {
        view.primaryColor = parseColorOf(primaryColor)
    }

    @ReactProp(name = "showsLoadingSpinnerWhenPaging")
    fun setShowsLoadingSpinnerWhenPaging(view: RNEpubReaderView, shows: Boolean) {
        view.showsLoadingSpinnerWhenPaging = shows
    }

    @ReactProp(name = "source")
    fun setSource(view: RNEpubReaderView, source: ReadableMap?) {
        // A null map gives no source, and so does a map without a string "path".
        val newSource: RNSource? = source?.let {
            val path = it.getStringOrNull("path")
            val initialLocation = it.getStringOrNull("initialLocation")
            // initialLocation is optional. For example, {path: "a.epub"} gives RNSource("a.epub",
            // null), so the view gets no start location.
            if (path != null) {
                RNSource(path, initialLocation)
            } else null
        }
        // When there is no new source, the view keeps the one it had; clearing the prop never
        // unsets a loaded book.
        newSource?.let { view.source = it }
    }

    @ReactProp(name = "theme")
    fun setTheme(view: RNEpubReaderView, theme: ReadableMap?) {
        inheritManager.setTheme(view, theme)
    }

    @ReactProp(name = "typoStyle")
    fun setTypoStyle(view: RNEpubReaderView, typoStyle: ReadableMap?) {
        // Parsing uses the ReactApplicationContext passed to the constructor, not the view's
        // themed context; a null result leaves the current typo style in place.
        RNTypoStyle.valueOf(typoStyle, context)?.let { view.typoStyle = it }
    }

    @ReactProp(name = "viewMode")
    fun setViewMode(view: RNEpubReaderView, viewMode: String) {
        // The mode string is handed over unparsed; the shared manager decides how unknown values
        // are handled.
        inheritManager.setViewMode(view, viewMode)
    }

}
