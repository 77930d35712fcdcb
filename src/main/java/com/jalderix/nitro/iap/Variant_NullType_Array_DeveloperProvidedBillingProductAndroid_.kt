/*
 * Carries either a NullType marker or an array of DeveloperProvidedBillingProductAndroid in one of
 * two sealed cases. The create overloads pick the case, and callers then branch on it with match
 * or read it with the nullable accessors.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_ {
  data class First(val value: NullType) : Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_()
  data class Second(val value: Array<DeveloperProvidedBillingProductAndroid>) : Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_()

  /**
   * Returns null only when the Second case is held, since First always wraps a non-null NullType.
   */
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): Array<DeveloperProvidedBillingProductAndroid>? = (this as? Second)?.value

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * Runs exactly one of the two lambdas, picked by the case held, and returns its result; because
   * the function is inline, the lambdas may return from the enclosing function.
   */
  inline fun <R> match(
      first: (NullType) -> R,
      second: (Array<DeveloperProvidedBillingProductAndroid>) -> R,
  ): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }
  companion object {
    /**
     * JvmStatic exposes both overloads as static methods to Java callers; the argument's
     * compile-time type decides whether First or Second is built.
     */
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_ = First(value)
    @JvmStatic
    fun create(value: Array<DeveloperProvidedBillingProductAndroid>): Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_ = Second(value)
  }
}
