/*
 * Represents a value that is either a NullType or an array of strings. The create overloads fix
 * the case. The accessor, check and match methods expose the payload of whichever case is held.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_String_ {
  data class First(val value: NullType): Variant_NullType_Array_String_()
  data class Second(val value: Array<String>): Variant_NullType_Array_String_()

  fun asFirstOrNull(): NullType? {
    return when (this) {
      is First -> this.value
      else -> null
    }
  }
  fun asSecondOrNull(): Array<String>? {
    return when (this) {
      is Second -> this.value
      else -> null
    }
  }

  /**
   * For example, on Second(arrayOf("a")), asType<Array<String>>() returns that array and
   * asType<NullType>() throws ClassCastException.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as T
    is Second -> this.value as T
  }

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> this.value is T
    is Second -> this.value is T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  /**
   * Only the lambda for the held case runs, and its result is returned unchanged.
   */
  fun <R> match(first: (NullType) -> R, second: (Array<String>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_String_ = First(value)
    @JvmStatic
    fun create(value: Array<String>): Variant_NullType_Array_String_ = Second(value)
  }
}
