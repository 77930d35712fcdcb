/*
 * Stores either a NullType or a Double under one sealed type with First and Second cases. The
 * overloaded create chooses the case from the argument type, and match, asType or the nullable
 * accessors read the value out again.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant type `NullType | Double`.
 */
sealed class Variant_NullType_Double {
  data class First(val value: NullType): Variant_NullType_Double()
  data class Second(val value: Double): Variant_NullType_Double()

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  /**
   * Yields null for First; since the Double held by Second is non-null, a null result only ever
   * means the case is First.
   */
  fun asSecondOrNull(): Double? = (this as? Second)?.value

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

  inline fun <R> match(first: (NullType) -> R, second: (Double) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Double = First(value)

    @JvmStatic
    fun create(value: Double): Variant_NullType_Double = Second(value)
  }
}
