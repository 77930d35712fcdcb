/*
 * Holds exactly one of two alternatives: a NullType or an array of InAppMessageCategoryAndroid.
 * Callers build a value with the overloaded create functions. They then read it with
 * isFirst/isSecond and the nullable accessors, or handle both cases at once with match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_InAppMessageCategoryAndroid_ {
  data class First(val value: NullType): Variant_NullType_Array_InAppMessageCategoryAndroid_()
  /**
   * Data-class equality compares this array by reference, so two Second values holding separate
   * arrays with equal elements are not equal.
   */
  data class Second(val value: Array<InAppMessageCategoryAndroid>): Variant_NullType_Array_InAppMessageCategoryAndroid_()

  fun asFirstOrNull(): NullType? {
    return when (this) {
      is First -> this.value
      else -> null
    }
  }
  fun asSecondOrNull(): Array<InAppMessageCategoryAndroid>? {
    return when (this) {
      is Second -> this.value
      else -> null
    }
  }

  /**
   * The reified cast is checked at runtime and throws ClassCastException when T does not fit the
   * held value; use isType to test first.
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

  fun <R> match(first: (NullType) -> R, second: (Array<InAppMessageCategoryAndroid>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_InAppMessageCategoryAndroid_ = First(value)
    @JvmStatic
    fun create(value: Array<InAppMessageCategoryAndroid>): Variant_NullType_Array_InAppMessageCategoryAndroid_ = Second(value)
  }
}
