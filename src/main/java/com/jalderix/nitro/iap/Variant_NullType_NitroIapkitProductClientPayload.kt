/*
 * Holds one of two alternatives, a NullType or a NitroIapkitProductClientPayload, as a sealed pair
 * of data classes whose equality follows the wrapped value. The two create overloads pick the case
 * by the argument's static type. Readers then branch with isFirst or isSecond, unwrap with the
 * OrNull accessors, or call match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroIapkitProductClientPayload {
  data class First(val value: NullType): Variant_NullType_NitroIapkitProductClientPayload()
  data class Second(val value: NitroIapkitProductClientPayload): Variant_NullType_NitroIapkitProductClientPayload()

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    is Second -> null
  }

  fun asSecondOrNull(): NitroIapkitProductClientPayload? = when (this) {
    is First -> null
    is Second -> this.value
  }

  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as? T ?: throw ClassCastException("Cannot cast ${this.value::class.simpleName} to ${T::class.simpleName}")
    is Second -> this.value as? T ?: throw ClassCastException("Cannot cast ${this.value::class.simpleName} to ${T::class.simpleName}")
  }

  fun isFirst(): Boolean = this is First

  fun isSecond(): Boolean = this is Second

  /**
   * Tests the runtime type of the wrapped value rather than the case. So isType<First>() is false,
   * and for Second(p), isType<NitroIapkitProductClientPayload>() is true.
   */
  inline fun <reified T> isType(): Boolean {
    when (this) {
      is First -> return this.value is T
      is Second -> return this.value is T
    }
  }

  inline fun <R> match(first: (NullType) -> R, second: (NitroIapkitProductClientPayload) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroIapkitProductClientPayload = First(value)
    @JvmStatic
    fun create(value: NitroIapkitProductClientPayload): Variant_NullType_NitroIapkitProductClientPayload = Second(value)
  }
}
