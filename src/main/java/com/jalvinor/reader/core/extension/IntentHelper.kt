/*
 * Opens a URI in another app, trying progressively broader fallbacks. It returns true once an
 * activity starts, and otherwise shows a toast and returns false.
 */
package com.jalvinor.reader.core.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.jalvinor.reader.core.R

object IntentHelper {

    fun openUri(uri: Uri, context: Context): Boolean {
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW).setData(uri))
            true
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW).setData(uri).apply {
                    selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                })
                true
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.intent_browser_not_found, Toast.LENGTH_SHORT).show()
                false
            }
        } catch (e: SecurityException) {
            kotlin.runCatching {
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri),
                    context.getString(R.string.intent_require_select_browser))
                )
                true
            }.onFailure {
                Toast.makeText(context,
                    R.string.intent_cannot_open_browser, Toast.LENGTH_SHORT)
                    .show()
            }.getOrDefault(false)
        }
    }

}
