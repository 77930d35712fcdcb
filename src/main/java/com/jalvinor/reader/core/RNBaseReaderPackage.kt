/*
 * Runs the unit, storage and file-clearing helpers' setup once, using the React application
 * context passed to the first initialize call.
 */
package com.jalvinor.reader.core

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.jalvinor.reader.core.extension.StorageHelper
import com.jalvinor.reader.core.extension.UnitHelper
import com.jalvinor.reader.core.worker.FileClearWorkManager

abstract class RNBaseReaderPackage {
    fun initialize(reactContext: ReactApplicationContext) {
        if (!isInitialized) {
            isInitialized = true
            UnitHelper.initialize(reactContext)
            StorageHelper.initialize(reactContext)
            FileClearWorkManager.initialize(reactContext)
        }
    }

    companion object {
        /**
         * Lives in the base class's companion, so it is shared by every subclass, and only the
         * first initialize call in the process does the setup.
         */
        private var isInitialized = false
    }
}
