/*
 * Wraps either a NullType or a String in one sealed type so a single value can carry both
 * possibilities. The create factories wrap, and the accessors and match unwrap by case.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_String {
  data class First(val value: NullType) : Variant_NullType_String()
  data class Second(val value: String) : Variant_NullType_String()

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_String = First(value)
    @JvmStatic
    fun create(value: String): Variant_NullType_String = Second(value)
  }

  inline fun <reified T> isType(): Boolean {
    // isType<String>() is false for a First, since only the held value is tested, not the declared
    // alternatives.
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
  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun isSecond(): Boolean = this is Second
  fun asSecondOrNull(): String? = (this as? Second)?.value

  inline fun <R> match(first: (NullType) -> R, second: (String) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
