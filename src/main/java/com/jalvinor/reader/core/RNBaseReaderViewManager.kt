/*
 * Turns React Native view props into properties on a reader view and declares the direct events
 * that view can send back to JS. Each setter converts a raw string, boolean or map into an enum,
 * theme, duration, inset or flag and assigns it to the view. The manager keeps no state of its
 * own. The generic parameters bind one view type to its matching rendering context, builder,
 * controller, listener, layout and source types.
 */
package com.jalvinor.reader.core

import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.core.BaseReaderController
import com.jalvinor.reader.core.core.BaseReaderLayout
import com.jalvinor.reader.core.core.BaseRenderingContext
import com.jalvinor.reader.core.extension.dpToPixel
import com.jalvinor.reader.core.extension.getIntOrNull

class RNBaseReaderViewManager<RNReaderView : RNBaseReaderView<RenderingContext, RenderingContextBuilder, Controller, ControllerListener, ReaderLayout, Source>, RenderingContext : BaseRenderingContext, RenderingContextBuilder : BaseRenderingContext.Builder<RenderingContext>, Controller : BaseReaderController<RenderingContext, RenderingContextBuilder, ControllerListener, ReaderLayout>, ControllerListener : BaseReaderController.BaseListener, ReaderLayout : BaseReaderLayout, Source> {
    /**
     * Each event name is registered under the same name, so a JS prop with that name receives it.
     * An event the view dispatches needs an entry here to reach JS.
     */
    fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, MutableMap<String, String>> {
        return mutableMapOf(
            "onCanvasSize" to mutableMapOf("registrationName" to "onCanvasSize"),
            "onViewMode" to mutableMapOf("registrationName" to "onViewMode"),
            "onOpen" to mutableMapOf("registrationName" to "onOpen"),
            "onClose" to mutableMapOf("registrationName" to "onClose"),
            "onPagingStart" to mutableMapOf("registrationName" to "onPagingStart"),
            "onPagingProgress" to mutableMapOf("registrationName" to "onPagingProgress"),
            "onPagingDone" to mutableMapOf("registrationName" to "onPagingDone"),
            "onPagingAbort" to mutableMapOf("registrationName" to "onPagingAbort"),
            "onReady" to mutableMapOf("registrationName" to "onReady"),
            "onPage" to mutableMapOf("registrationName" to "onPage"),
            "onTap" to mutableMapOf("registrationName" to "onTap"),
            "onPan" to mutableMapOf("registrationName" to "onPan"),
            "onReach" to mutableMapOf("registrationName" to "onReach"),
            "onCapture" to mutableMapOf("registrationName" to "onCapture"),
            "onRecording" to mutableMapOf("registrationName" to "onRecording"),
        )
    }

    fun setViewMode(view: RNReaderView, viewMode: String) {
        view.viewMode = valueOf(viewMode, RNViewMode.SINGE_PAGE)
    }

    fun setTheme(view: RNReaderView, theme: ReadableMap?) {
        // When RNTheme.valueOf returns null, the view keeps its previous theme instead of being
        // cleared.
        RNTheme.valueOf(theme)?.let {
            view.theme = it
        }
    }

    fun setPageEffect(view: RNReaderView, pageEffect: String) {
        view.pageEffect = valueOf(pageEffect, RNPageEffect.DISSOLVE)
    }

    fun setPageEffectDuration(view: RNReaderView, pageEffectDuration: ReadableMap?) {
        // Unlike the theme, this result is assigned even for a null map. Whatever
        // RNPageEffectDuration.valueOf returns then becomes the view's duration.
        view.pageEffectDuration = RNPageEffectDuration.valueOf(pageEffectDuration)
    }

    fun setIsUseAdjustSafeAreaInsets(view: RNReaderView, isUseAdjustSafeAreaInsets: Boolean) {
        view.isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets
    }

    fun setOverrideSafeAreaInsets(view: RNReaderView, overrideSafeAreaInsets: ReadableMap?) {
        // Each edge is read on its own and converted from dp to pixels, and any edge for which
        // getIntOrNull gives null stays null. A null map therefore equals OptionalEdgeInsets.NULL.
        // For example, {left: 16} sets only left, so width stays null.
        view.overrideSafeAreaInsets = OptionalEdgeInsets(
                left = overrideSafeAreaInsets?.getIntOrNull("left")?.dpToPixel(),
                top = overrideSafeAreaInsets?.getIntOrNull("top")?.dpToPixel(),
                right = overrideSafeAreaInsets?.getIntOrNull("right")?.dpToPixel(),
                bottom = overrideSafeAreaInsets?.getIntOrNull("bottom")?.dpToPixel(),
            )
    }

    fun setIsUsePageMovementByKeys(view: RNReaderView, isUsePageMovementByKeys: Boolean) {
        view.isUsePageMovementByKeys = isUsePageMovementByKeys
    }

    fun setIsPageMovementAsHorizontalReverseByKeys(
        view: RNReaderView,
        isPageMovementAsHorizontalReverseByKeys: Boolean
    ) {
        view.isPageMovementAsHorizontalReverseByKeys = isPageMovementAsHorizontalReverseByKeys
    }

    fun setIsPageMovementAsVerticalReverseByKeys(
        view: RNReaderView,
        isPageMovementAsVerticalReverseByKeys: Boolean
    ) {
        view.isPageMovementAsVerticalReverseByKeys = isPageMovementAsVerticalReverseByKeys
    }

    fun setContentsProtection(view: RNReaderView, contentsProtection: String?) {
        // Any string other than "none" turns secure mode on, and a null prop or "none" turns it
        // off.
        view.isSecureEnabled = contentsProtection != null && contentsProtection != "none"
    }
}
