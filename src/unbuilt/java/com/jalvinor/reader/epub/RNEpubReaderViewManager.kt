package com.jalvinor.reader.epub

import android.util.Log
import android.view.View

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import unnamed.ColorParser
import unnamed.ComicViewConfigurator
import unnamed.EpubReaderView
import unnamed.EpubSource
import unnamed.ThemeParser
import unnamed.TypoStyleParser
import unnamed.getStringOrNull
import unnamed.mapOfPairs

class RNEpubReaderViewManager(private val context: ReactApplicationContext) : SimpleViewManager<View>() {
    private val inheritManager = ComicViewConfigurator()

    override fun createViewInstance(reactContext: ThemedReactContext): View = EpubReaderView(reactContext)

    /**
     * Each registrationName is the JS prop that receives the native event of the same name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Map<String, String>> {
        val inheritEventStore = inheritManager.createEventTypeConstants()
        // putAll overwrites any inherited entry with the same key, so these epub events take
        // precedence over the configurator's constants.
        inheritEventStore.putAll(mapOfPairs(
            "onParsingStart" to mapOfPairs("registrationName" to "onParsingStart"),
            "onParsingProgress" to mapOfPairs("registrationName" to "onParsingProgress"),
            "onParsingDone" to mapOfPairs("registrationName" to "onParsingDone"),
            "onPinch" to mapOfPairs("registrationName" to "onPinch"),
            "onSelection" to mapOfPairs("registrationName" to "onSelection"),
            "onSearch" to mapOfPairs("registrationName" to "onSearch"),
            "onCancelPreview" to mapOfPairs("registrationName" to "onCancelPreview"),
            "onLink" to mapOfPairs("registrationName" to "onLink")
        ))
        return inheritEventStore
    }

    override fun getName(): String {
        // React Native matches this name against the component name requested on the JS side, so
        // the two must stay identical.
        return "RNEpubReaderView"
    }

    @ReactProp(name = "contentsProtection")
    fun setContentsProtection(view: EpubReaderView, contentsProtection: String?) {
        // Any non-null value except "none" enables secure mode, so a null or cleared prop turns it
        // off.
        view.setSecureEnabled(contentsProtection != null && !contentsProtection.equals("none"))
    }

    @ReactProp(name = "extraPagingCacheKey")
    fun setExtraPagingCacheKey(view: EpubReaderView, extraPagingCacheKey: String?) {
        view.setExtraPagingCacheKey(extraPagingCacheKey)
    }

    @ReactProp(name = "features")
    fun setFeatures(view: EpubReaderView, features: ReadableArray?) {
        Log.d("TEST", "setFeatures " + features?.toArrayList().toString())
    }

    @ReactProp(name = "isAlwaysOverrideLinkColor")
    fun setIsAlwaysOverrideLinkColor(view: EpubReaderView, isAlwaysOverrideLinkColor: Boolean) {
        view.setAlwaysOverrideLinkColor(isAlwaysOverrideLinkColor)
    }

    @ReactProp(name = "isDevToolsEnabled")
    fun setIsDevToolsEnabled(view: EpubReaderView, isDevToolsEnabled: Boolean) {
        view.setDevToolsEnabled(isDevToolsEnabled)
    }

    @ReactProp(name = "isFootnotePopupEnabled")
    fun setIsFootnotePopupEnabled(view: EpubReaderView, isFootnotePopupEnabled: Boolean) {
        view.setFootnotePopupEnabled(isFootnotePopupEnabled)
    }

    @ReactProp(name = "isNodeLocationDebugEnabled")
    fun setIsNodeLocationDebugEnabled(view: EpubReaderView, isNodeLocationDebugEnabled: Boolean) {
        view.setNodeLocationDebugEnabled(isNodeLocationDebugEnabled)
    }

    @ReactProp(name = "isPageMovementAsHorizontalReverseByKeys")
    fun setIsPageMovementAsHorizontalReverseByKeys(view: EpubReaderView, isPageMovementAsHorizontalReverseByKeys: Boolean) {
        view.setPageMovementAsHorizontalReverseByKeys(isPageMovementAsHorizontalReverseByKeys)
    }

    @ReactProp(name = "isPageMovementAsVerticalReverseByKeys")
    fun setIsPageMovementAsVerticalReverseByKeys(view: EpubReaderView, isPageMovementAsVerticalReverseByKeys: Boolean) {
        view.setPageMovementAsVerticalReverseByKeys(isPageMovementAsVerticalReverseByKeys)
    }

    @ReactProp(name = "isPagingCacheEnabled")
    fun setIsPagingCacheEnabled(view: EpubReaderView, isPagingCacheEnabled: Boolean) {
        view.setPagingCacheEnabled(isPagingCacheEnabled)
    }

    @ReactProp(name = "isUseAdjustSafeAreaInsets")
    fun setIsUseAdjustSafeAreaInsets(view: EpubReaderView, isUseAdjustSafeAreaInsets: Boolean) {
        view.setUseAdjustSafeAreaInsets(isUseAdjustSafeAreaInsets)
    }

    @ReactProp(name = "isUsePageMovementByKeys")
    fun setIsUsePageMovementByKeys(view: EpubReaderView, isUsePageMovementByKeys: Boolean) {
        view.setUsePageMovementByKeys(isUsePageMovementByKeys)
    }

    @ReactProp(name = "overrideSafeAreaInsets")
    fun setOverrideSafeAreaInsets(view: EpubReaderView, overrideSafeAreaInsets: ReadableMap?) {
        // Safe area, page effect, duration and view mode are delegated to the shared configurator
        // so both reader types handle these props the same way.
        inheritManager.setOverrideSafeAreaInsets(view, overrideSafeAreaInsets)
    }

    @ReactProp(name = "pageEffect")
    fun setPageEffect(view: EpubReaderView, pageEffect: String) {
        inheritManager.setPageEffect(view, pageEffect)
    }

    @ReactProp(name = "pageEffectDuration")
    fun setPageEffectDuration(view: EpubReaderView, pageEffectDuration: ReadableMap?) {
        inheritManager.setPageEffectDuration(view, pageEffectDuration)
    }

    @ReactProp(name = "primaryColor")
    fun setPrimaryColor(view: EpubReaderView, primaryColor: String) {
        view.setPrimaryColor(ColorParser.parseColor(primaryColor))
    }

    @ReactProp(name = "showsLoadingSpinnerWhenPaging")
    fun setShowsLoadingSpinnerWhenPaging(view: EpubReaderView, shows: Boolean) {
        view.setShowsLoadingSpinnerWhenPaging(shows)
    }

    @ReactProp(name = "source")
    fun setSource(view: EpubReaderView, source: ReadableMap?) {
        // Null if the map is absent or has no path, and then the view keeps its current source.
        // initialLocation may be null.
        val newSource: EpubSource? = source?.let {
            val path = it.getStringOrNull("path")
            val initialLocation = it.getStringOrNull("initialLocation")
            if (path != null) {
                EpubSource(path, initialLocation)
            } else null
        }
        newSource?.let { view.setSource(it) }
    }

    @ReactProp(name = "theme")
    fun setTheme(view: EpubReaderView, theme: ReadableMap?) {
        // A null parse result leaves the view's current theme in place instead of resetting it.
        ThemeParser.parseTheme(theme)?.let { view.setTheme(it) }
    }

    @ReactProp(name = "typoStyle")
    fun setTypoStyle(view: EpubReaderView, typoStyle: ReadableMap?) {
        // As with theme, a null result leaves the current typography unchanged. The application
        // context is passed so the parser can use it.
        TypoStyleParser.parse(typoStyle, context)?.let { view.setTypoStyle(it) }
    }

    @ReactProp(name = "viewMode")
    fun setViewMode(view: EpubReaderView, viewMode: String) {
        inheritManager.setViewMode(view, viewMode)
    }

}
