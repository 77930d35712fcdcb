/*
 * Registers the two readers with React Native. Each factory first runs the base package's
 * initialize with the app context, then returns one comic and one epub instance of its kind.
 */
package com.jalvinor.reader

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.jalvinor.reader.comic.RNComicReaderViewManager
import com.jalvinor.reader.comic.RNComicReaderViewModule
import com.jalvinor.reader.core.RNBaseReaderPackage
import com.jalvinor.reader.epub.RNEpubReaderViewManager
import com.jalvinor.reader.epub.RNEpubReaderViewModule

/** The comic and epub readers' modules and view managers, set up on first use. */
class RNReaderPackage : RNBaseReaderPackage(), ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Called in both factories because either may run first; whether a repeated call does
        // anything is up to the base class.
        initialize(reactContext)
        return listOf(RNComicReaderViewModule(reactContext), RNEpubReaderViewModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        initialize(reactContext)
        return listOf(RNComicReaderViewManager(reactContext), RNEpubReaderViewManager(reactContext))
    }
}
