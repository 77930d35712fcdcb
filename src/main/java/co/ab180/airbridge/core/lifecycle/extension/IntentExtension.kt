package co.ab180.airbridge.core.lifecycle.extension

import android.content.Intent
import android.net.Uri

/** Marks the intent's deep link as already handed to the named channel. */
fun Intent.dispose(name: String) {
    putExtra("airbridge_disposed_$name", true)
}

fun Intent.isDisposed(name: String): Boolean = getBooleanExtra("airbridge_disposed_$name", false)

/** The app that started this intent, as the intent's referrer extras name it. */
@Suppress("DEPRECATION")
fun Intent.getReferrer(): Uri? =
    getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)
        ?: getStringExtra(Intent.EXTRA_REFERRER_NAME)?.let { runCatching { Uri.parse(it) }.getOrNull() }
