/*
 * Builds an RNSource from the JavaScript source map: path is required and initialLocation
 * optional. A null map or a missing path gives null instead of a source.
 */
package com.jalvinor.reader.epub

import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.extension.getStringOrNull

data class RNSource(val path: String, val initialLocation: String?) {
    companion object {
        fun valueOf(readableMap: ReadableMap?): RNSource? {
            return readableMap?.let {
                val path = it.getStringOrNull("path")
                val initialLocation = it.getStringOrNull("initialLocation")
                if (path == null) return null
                RNSource(path, initialLocation)
            }
        }
    }
}
