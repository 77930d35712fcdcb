package co.vellezo.offerwall.common.ext

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** The Parcelable extra [name] as [clazz], or null when it is missing or of another class. */
fun <T : Parcelable> Intent.aoGetParcelableExtraAsClass(name: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)
