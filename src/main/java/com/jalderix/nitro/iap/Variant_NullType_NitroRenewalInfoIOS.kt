/*
 * Holds exactly one of two cases, a NullType value in First or a NitroRenewalInfoIOS in Second, so
 * one field can carry either. Callers build it through the create overloads and read it back with
 * match, the OrNull accessors or the reified type checks.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroRenewalInfoIOS {
  data class First(val value: NullType): Variant_NullType_NitroRenewalInfoIOS()
  data class Second(val value: NitroRenewalInfoIOS): Variant_NullType_NitroRenewalInfoIOS()
  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroRenewalInfoIOS? = (this as? Second)?.value

  /**
   * Checked cast of whichever value is held, which reified T allows; asking for the other case's
   * type throws ClassCastException instead of returning null.
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  inline fun <Result> match(first: (NullType) -> Result, second: (NitroRenewalInfoIOS) -> Result): Result {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroRenewalInfoIOS = First(value)
    @JvmStatic
    fun create(value: NitroRenewalInfoIOS): Variant_NullType_NitroRenewalInfoIOS = Second(value)
  }
}
