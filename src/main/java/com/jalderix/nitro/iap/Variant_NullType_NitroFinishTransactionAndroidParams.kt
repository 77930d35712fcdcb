/*
 * Carries either a NullType or a NitroFinishTransactionAndroidParams value as a sealed two-case
 * type, built by create and read back through tests, accessors, casts or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroFinishTransactionAndroidParams {
  data class First(val value: NullType): Variant_NullType_NitroFinishTransactionAndroidParams()
  data class Second(val value: NitroFinishTransactionAndroidParams): Variant_NullType_NitroFinishTransactionAndroidParams()

  /**
   * Returns null for a Second, and First holds a non-null NullType, so a null result always means
   * the variant is not a First.
   */
  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    else -> null
  }
  fun asSecondOrNull(): NitroFinishTransactionAndroidParams? = when (this) {
    is Second -> this.value
    else -> null
  }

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

  /**
   * The when covers both subclasses, so exactly one lambda runs and its result is returned;
   * because match is inline, the lambdas may return from the calling function.
   */
  inline fun <R> match(first: (NullType) -> R, second: (NitroFinishTransactionAndroidParams) -> R): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroFinishTransactionAndroidParams = First(value)
    @JvmStatic
    fun create(value: NitroFinishTransactionAndroidParams): Variant_NullType_NitroFinishTransactionAndroidParams = Second(value)
  }
}
