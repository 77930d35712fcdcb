/*
 * Either-style holder for NullType versus RenewalInfoIOS. Each case is a data class, so two
 * variants with equal contents compare equal. Values enter through the create overloads and leave
 * through asFirstOrNull/asSecondOrNull, asType or match, all of which branch on which subclass was
 * built.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_RenewalInfoIOS {
  data class First(val value: NullType) : Variant_NullType_RenewalInfoIOS()
  data class Second(val value: RenewalInfoIOS) : Variant_NullType_RenewalInfoIOS()

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_RenewalInfoIOS = First(value)
    @JvmStatic
    fun create(value: RenewalInfoIOS): Variant_NullType_RenewalInfoIOS = Second(value)
  }

  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  fun isFirst(): Boolean = this is First
  /**
   * Returns null for a Second instance rather than throwing, unlike asType.
   */
  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun isSecond(): Boolean = this is Second
  fun asSecondOrNull(): RenewalInfoIOS? = (this as? Second)?.value

  inline fun <R> match(first: (NullType) -> R, second: (RenewalInfoIOS) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
