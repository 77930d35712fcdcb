/*
 * Exposes the SDK name and version as compile-time constants, inlined wherever used.
 */
package co.ab180.airbridge.internal.model

object SdkInfo {
    const val sdkName = "airbridge"
    const val sdkVersion = "4.10.0"
}
