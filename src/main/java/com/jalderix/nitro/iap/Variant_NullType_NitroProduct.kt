/*
 * Wraps either a NullType or a NitroProduct as one sealed value, with First and Second as its only
 * cases. The create overloads choose the case. The when expressions below need no else branch
 * because the compiler knows both cases.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroProduct {
  data class First(val value: NullType): Variant_NullType_NitroProduct()
  data class Second(val value: NitroProduct): Variant_NullType_NitroProduct()

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    is Second -> null
  }

  fun asSecondOrNull(): NitroProduct? = when (this) {
    is First -> null
    is Second -> this.value
  }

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

  inline fun <R> match(first: (NullType) -> R, second: (NitroProduct) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    /**
     * JvmStatic lets Java code call create directly on Variant_NullType_NitroProduct without going
     * through Companion, and Java picks the overload by the argument's type.
     */
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroProduct = First(value)
    @JvmStatic
    fun create(value: NitroProduct): Variant_NullType_NitroProduct = Second(value)
  }
}
