/*
 * Sealed either-type whose First case carries a NullType and whose Second carries a
 * NitroRequestPurchaseIos; the companion create overloads pick the case from the argument's
 * compile-time type, and match, the OrNull accessors and the reified checks read it back.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroRequestPurchaseIos {
  data class First(val value: NullType): Variant_NullType_NitroRequestPurchaseIos()
  data class Second(val value: NitroRequestPurchaseIos): Variant_NullType_NitroRequestPurchaseIos()
  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroRequestPurchaseIos? = (this as? Second)?.value

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }
  /**
   * Tests the held value against T at runtime, which reified T allows; for example
   * isType<NitroRequestPurchaseIos>() returns true when Second is held.
   */
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  /**
   * Runs exactly one of the two lambdas, chosen by the held case, and returns its result
   * unchanged.
   */
  inline fun <Result> match(first: (NullType) -> Result, second: (NitroRequestPurchaseIos) -> Result): Result {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroRequestPurchaseIos = First(value)
    @JvmStatic
    fun create(value: NitroRequestPurchaseIos): Variant_NullType_NitroRequestPurchaseIos = Second(value)
  }
}
