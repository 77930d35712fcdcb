/*
 * Carries either a NullType or a NitroInAppMessageParamsAndroid as one closed type with the cases
 * First and Second. Construction goes through create, whose two overloads map each argument type
 * to its case. Consumers query with isFirst, isSecond or isType, and extract with asFirstOrNull,
 * asSecondOrNull or asType.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroInAppMessageParamsAndroid {
  data class First(val value: NullType): Variant_NullType_NitroInAppMessageParamsAndroid()
  data class Second(val value: NitroInAppMessageParamsAndroid): Variant_NullType_NitroInAppMessageParamsAndroid()

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    is Second -> null
  }

  fun asSecondOrNull(): NitroInAppMessageParamsAndroid? = when (this) {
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

  /**
   * Runs exactly one of the two lambdas, chosen by the case, and returns its result. Because the
   * function is inline, a bare return inside either lambda returns from the caller.
   */
  inline fun <R> match(first: (NullType) -> R, second: (NitroInAppMessageParamsAndroid) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroInAppMessageParamsAndroid = First(value)
    @JvmStatic
    fun create(value: NitroInAppMessageParamsAndroid): Variant_NullType_NitroInAppMessageParamsAndroid = Second(value)
  }
}
