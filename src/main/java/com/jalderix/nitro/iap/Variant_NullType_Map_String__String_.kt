/*
 * Holds exactly one of two values, a NullType or a string-to-string map, as a closed pair of
 * cases. Callers build it through the create overloads and read it back by case checks, nullable
 * accessors, runtime-type casts or an exhaustive match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Map_String__String_ {
  data class First(val value: NullType): Variant_NullType_Map_String__String_()
  data class Second(val value: Map<String, String>): Variant_NullType_Map_String__String_()

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    else -> null
  }
  fun asSecondOrNull(): Map<String, String>? = when (this) {
    is Second -> this.value
    else -> null
  }

  /**
   * Casts the held value whatever its case, so for a Second holding a map, asType<String>() yields
   * null rather than throwing.
   */
  inline fun <reified T> asType(): T? = when (this) {
    is First -> value as? T
    is Second -> value as? T
  }

  fun isFirst(): Boolean = when (this) {
    is First -> true
    else -> false
  }
  fun isSecond(): Boolean = when (this) {
    is Second -> true
    else -> false
  }

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(first: (NullType) -> R, second: (Map<String, String>) -> R): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Map_String__String_ = First(value)
    @JvmStatic
    fun create(value: Map<String, String>): Variant_NullType_Map_String__String_ = Second(value)
  }
}
