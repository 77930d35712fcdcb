/*
 * Wraps exactly one of two values, a NullType or a NitroFinishTransactionIosParams, in a closed
 * two-case type. Callers build one through the companion create overloads. They read it back with
 * the nullable accessors, the checked cast asType, or match, which makes the caller handle both
 * cases.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroFinishTransactionIosParams {
  data class First(val value: NullType): Variant_NullType_NitroFinishTransactionIosParams()
  data class Second(val value: NitroFinishTransactionIosParams): Variant_NullType_NitroFinishTransactionIosParams()

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    is Second -> null
  }

  fun asSecondOrNull(): NitroFinishTransactionIosParams? = when (this) {
    is First -> null
    is Second -> this.value
  }

  /**
   * Casts the held value, not the wrapper, to T. When the safe cast yields null it throws
   * ClassCastException naming both classes, so asType<NullType>() on a Second throws.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as? T ?: throw ClassCastException("Cannot cast ${this.value::class.simpleName} to ${T::class.simpleName}")
    is Second -> this.value as? T ?: throw ClassCastException("Cannot cast ${this.value::class.simpleName} to ${T::class.simpleName}")
  }

  fun isFirst(): Boolean = this is First

  fun isSecond(): Boolean = this is Second

  inline fun <reified T> isType(): Boolean {
    when (this) {
      is First -> return this.value is T
      is Second -> return this.value is T
    }
  }

  inline fun <R> match(first: (NullType) -> R, second: (NitroFinishTransactionIosParams) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroFinishTransactionIosParams = First(value)
    @JvmStatic
    fun create(value: NitroFinishTransactionIosParams): Variant_NullType_NitroFinishTransactionIosParams = Second(value)
  }
}
