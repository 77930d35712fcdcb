/*
 * Exposes install referrer values as read-only properties, each looked up by a fixed key in the
 * wrapped Bundle on every access, with nothing cached.
 */
package co.ab180.airbridge.core.thirdparty.onestore.installreferrer

import android.os.Bundle

@Deprecated(message = "no longer supported")
class ReferrerDetails(private val bundle: Bundle) {
    val description: String?
        get() = bundle.getString("description")
    val oneStorePID: String?
        get() = bundle.getString("onestore_pid")
    val installReferrer: String?
        get() = bundle.getString("install_referrer")
    val referrerClickTimestampSeconds: Long
        get() = bundle.getLong("referrer_click_timestamp_seconds")
    val installBeginTimestampSeconds: Long
        get() = bundle.getLong("install_begin_timestamp_seconds")
    val resultCode: Int?
        get() = bundle.getInt("result_code")
}
