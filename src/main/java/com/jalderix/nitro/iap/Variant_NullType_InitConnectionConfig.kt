/*
 * Carries either a NullType or an InitConnectionConfig in a sealed pair of data classes, so
 * exactly one of the two cases is present. A value comes from the overloaded create, which picks
 * the case by argument type, and is read with match, the isFirst/isSecond flags, or
 * asFirstOrNull/asSecondOrNull.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant type `NullType | InitConnectionConfig`.
 */
sealed class Variant_NullType_InitConnectionConfig {
  data class First(val value: NullType): Variant_NullType_InitConnectionConfig()
  data class Second(val value: InitConnectionConfig): Variant_NullType_InitConnectionConfig()

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): InitConnectionConfig? = (this as? Second)?.value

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

  /**
   * Runs exactly one of the two lambdas, chosen by case, and returns its result; because match is
   * inline, a lambda may return from the enclosing function.
   */
  inline fun <R> match(first: (NullType) -> R, second: (InitConnectionConfig) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_InitConnectionConfig = First(value)

    @JvmStatic
    fun create(value: InitConnectionConfig): Variant_NullType_InitConnectionConfig = Second(value)
  }
}
