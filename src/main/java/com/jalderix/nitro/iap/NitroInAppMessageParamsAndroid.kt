/*
 * Wraps an optional categories value as the only field, with equality and hashing on that field. A
 * static factory is kept so it stays reachable by name.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroInAppMessageParamsAndroid(
  val categories: Variant_NullType_Array_InAppMessageCategoryAndroid_?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroInAppMessageParamsAndroid) return false
    return Objects.deepEquals(categories, other.categories)
  }

  override fun hashCode(): Int {
    // With one element the result is 31 plus the field's hash, so a null categories gives 31.
    return arrayOf<Any?>(categories).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      categories: Variant_NullType_Array_InAppMessageCategoryAndroid_?
    ): NitroInAppMessageParamsAndroid {
      return NitroInAppMessageParamsAndroid(categories)
    }
  }
}
