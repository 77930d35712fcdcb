/*
 * Maps each platform to an integer code, with UNKNOWN as code zero.
 */
package co.vellezo.g.offerwall.core.data.dto

enum class Platform(val value: Int) {
    UNKNOWN(0), ANDROID(1), IOS(2)
}
