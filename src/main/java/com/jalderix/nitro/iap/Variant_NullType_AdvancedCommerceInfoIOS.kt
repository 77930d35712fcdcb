/*
 * Holds either a NullType value or an AdvancedCommerceInfoIOS as one of two sealed cases. create
 * picks the case from the argument's type, and the accessors, checks and match read it back.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the union type: NullType | AdvancedCommerceInfoIOS
 */
sealed class Variant_NullType_AdvancedCommerceInfoIOS {
  data class First(
    val value: NullType
  ) : Variant_NullType_AdvancedCommerceInfoIOS()
  data class Second(
    val value: AdvancedCommerceInfoIOS
  ) : Variant_NullType_AdvancedCommerceInfoIOS()

  fun asFirstOrNull(): NullType? = if (this is First) this.value else null
  fun asSecondOrNull(): AdvancedCommerceInfoIOS? = if (this is Second) this.value else null

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  /**
   * Throws ClassCastException when the held value is not a T; asSecondOrNull or isType avoid the
   * throw.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as T
    is Second -> this.value as T
  }

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> this.value is T
    is Second -> this.value is T
  }

  /**
   * The when is exhaustive over both subclasses, so exactly one lambda runs and its result is
   * returned unchanged.
   */
  fun <R> match(
    first: (NullType) -> R,
    second: (AdvancedCommerceInfoIOS) -> R
  ): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_AdvancedCommerceInfoIOS = First(value)
    @JvmStatic
    fun create(value: AdvancedCommerceInfoIOS): Variant_NullType_AdvancedCommerceInfoIOS = Second(value)
  }
}
