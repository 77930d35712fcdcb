/*
 * Pairs a short link URI with a QR code URI as one value.
 */
package co.ab180.airbridge.common

import android.net.Uri

data class AirbridgeTrackingLink(
    val shortURL: Uri,
    val qrcodeURL: Uri
)
