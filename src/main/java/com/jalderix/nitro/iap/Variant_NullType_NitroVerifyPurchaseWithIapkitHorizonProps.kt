/*
 * Carries one value that is either a NullType in First or a
 * NitroVerifyPurchaseWithIapkitHorizonProps in Second. Instances come from the two create
 * overloads. Code that reads them can test the case, use the null-returning getters, cast with
 * asType, or call match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps {
  data class First(val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps()
  data class Second(val value: NitroVerifyPurchaseWithIapkitHorizonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? {
    return (this as? First)?.value
  }
  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitHorizonProps? {
    return (this as? Second)?.value
  }

  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> value is T
      is Second -> value is T
    }
  }
  /**
   * Casts whichever value is held without checking it first, so a T that fits neither value throws
   * ClassCastException; calling isType<T>() beforehand avoids that.
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> value as T
      is Second -> value as T
    }
  }

  fun <R> match(first: (NullType) -> R, second: (NitroVerifyPurchaseWithIapkitHorizonProps) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps = First(value)
    @JvmStatic
    fun create(value: NitroVerifyPurchaseWithIapkitHorizonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps = Second(value)
  }
}
