/*
 * Holds a payload body with its format, update time and version as one value, compared and hashed
 * over all four fields. A kept static factory builds it from those four arguments.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroIapkitProductClientPayload(
  val body: String,
  val format: IapkitClientPayloadFormat,
  val updatedAt: Double,
  val version: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroIapkitProductClientPayload) return false
    return Objects.deepEquals(body, other.body) &&
      Objects.deepEquals(format, other.format) &&
      Objects.deepEquals(updatedAt, other.updatedAt) &&
      Objects.deepEquals(version, other.version)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(body, format, updatedAt, version).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      body: String,
      format: IapkitClientPayloadFormat,
      updatedAt: Double,
      version: Double
    ): NitroIapkitProductClientPayload {
      return NitroIapkitProductClientPayload(body, format, updatedAt, version)
    }
  }
}
