/*
 * Holds exactly one of two cases, a NullType value or a Boolean, as a sealed class, so a when over
 * it needs no else branch. The overloaded create picks the case from the argument's static type;
 * callers read it back through the asXOrNull accessors, the isFirst/isSecond flags, or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant type `NullType | Boolean`.
 */
sealed class Variant_NullType_Boolean {
  data class First(val value: NullType): Variant_NullType_Boolean()
  data class Second(val value: Boolean): Variant_NullType_Boolean()

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): Boolean? = (this as? Second)?.value

  /**
   * Tests the held value against T rather than the case class, so isType<Boolean>() is true for
   * Second(false).
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  val isFirst: Boolean
    get() = this is First

  val isSecond: Boolean
    get() = this is Second

  inline fun <R> match(first: (NullType) -> R, second: (Boolean) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Boolean = First(value)

    @JvmStatic
    fun create(value: Boolean): Variant_NullType_Boolean = Second(value)
  }
}
