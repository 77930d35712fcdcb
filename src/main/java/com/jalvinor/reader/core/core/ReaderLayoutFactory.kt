/*
 * Inflates a layout resource with no parent and returns it cast, unchecked, to the caller's
 * BaseReaderLayout subtype.
 */
package com.jalvinor.reader.core.core

import android.content.Context
import android.view.LayoutInflater

internal object ReaderLayoutFactory {
    fun <T : BaseReaderLayout> make(context: Context, resource: Int): T {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @Suppress("UNCHECKED_CAST")
        return inflater.inflate(resource, null) as T
    }
}
