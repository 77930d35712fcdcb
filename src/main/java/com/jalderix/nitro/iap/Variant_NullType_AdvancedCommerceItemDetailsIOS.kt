/*
 * Holds either a NullType value or an AdvancedCommerceItemDetailsIOS as one of two sealed cases.
 * The overloaded create functions pick the case from the argument's type, and the accessors,
 * checks and match read it back.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the union type: NullType | AdvancedCommerceItemDetailsIOS
 */
sealed class Variant_NullType_AdvancedCommerceItemDetailsIOS {
  data class First(
    val value: NullType
  ) : Variant_NullType_AdvancedCommerceItemDetailsIOS()
  data class Second(
    val value: AdvancedCommerceItemDetailsIOS
  ) : Variant_NullType_AdvancedCommerceItemDetailsIOS()

  fun asFirstOrNull(): NullType? = if (this is First) this.value else null
  fun asSecondOrNull(): AdvancedCommerceItemDetailsIOS? = if (this is Second) this.value else null

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as T
    is Second -> this.value as T
  }

  /**
   * Checks the wrapped value, not the case wrapper, so isType<Second>() is false even for a
   * Second.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> this.value is T
    is Second -> this.value is T
  }

  fun <R> match(
    first: (NullType) -> R,
    second: (AdvancedCommerceItemDetailsIOS) -> R
  ): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    /**
     * Overload resolution happens at compile time on the static type, so a value typed as
     * AdvancedCommerceItemDetailsIOS always lands in Second.
     */
    @JvmStatic
    fun create(value: NullType): Variant_NullType_AdvancedCommerceItemDetailsIOS = First(value)
    @JvmStatic
    fun create(value: AdvancedCommerceItemDetailsIOS): Variant_NullType_AdvancedCommerceItemDetailsIOS = Second(value)
  }
}
