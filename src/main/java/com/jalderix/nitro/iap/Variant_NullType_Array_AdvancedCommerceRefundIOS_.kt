/*
 * Holds exactly one of two alternatives, a NullType marker or an array of
 * AdvancedCommerceRefundIOS, as a sealed pair of cases, so a when over it needs no else branch.
 * Values are built through the create overloads and read back through the as, is or match helpers.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_AdvancedCommerceRefundIOS_ {
  data class First(val value: NullType) : Variant_NullType_Array_AdvancedCommerceRefundIOS_()
  /**
   * Data-class equality compares this array by reference, so two Second values are equal only when
   * they wrap the same array object.
   */
  data class Second(val value: Array<AdvancedCommerceRefundIOS>) : Variant_NullType_Array_AdvancedCommerceRefundIOS_()

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): Array<AdvancedCommerceRefundIOS>? = (this as? Second)?.value

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(
      first: (NullType) -> R,
      second: (Array<AdvancedCommerceRefundIOS>) -> R,
  ): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }
  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_AdvancedCommerceRefundIOS_ = First(value)
    @JvmStatic
    fun create(value: Array<AdvancedCommerceRefundIOS>): Variant_NullType_Array_AdvancedCommerceRefundIOS_ = Second(value)
  }
}
