/*
 * Context helpers that read a bundled asset as text and launch intents, with an optional fallback
 * to the store page. Both launch helpers report failures through the optional onError callback and
 * return false instead of throwing.
 */
package co.vellezo.offerwall.common.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException

internal fun Context.aoAssetsFileToString(fileName: String): String {
    // Reads the whole asset as UTF-8 text and closes both streams; a missing file throws
    // IOException to the caller.
    return this.assets.open(fileName).use { inputStream ->
        inputStream.bufferedReader().use {
            it.readText()
        }
    }
}

internal fun Context.aoGoMarket(
    packageName: String,
    onError: ((Throwable) -> Unit)? = null
) : Boolean = runCatching {
    val marketUri = Uri.parse("market://details?id=$packageName")
    val marketIntent = Intent(Intent.ACTION_VIEW, marketUri).apply {
        // Starting an activity from a non-activity Context requires this flag.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(marketIntent)
}.fold(onSuccess = {
    true
}, onFailure = {
    onError?.invoke(it)
    false
})

internal fun Context.aoRunIntent(
    intent: Intent,
    fallbackToMarket: Boolean = false,
    onError: ((Throwable) -> Unit)? = null
) : Boolean = try {
    startActivity(intent)
    true
} catch (e: URISyntaxException) {
    onError?.invoke(e)
    false
} catch (e: ActivityNotFoundException) {
    val packageName = intent.`package`
    // Falls back only when no activity handled the intent and the intent names a package; the
    // market launch's result then becomes the return value.
    if (fallbackToMarket && !packageName.isNullOrEmpty()) {
        aoGoMarket(packageName, onError)
    } else {
        onError?.invoke(e)
        false
    }
} catch (e: Exception) {
    onError?.invoke(e)
    false
}
