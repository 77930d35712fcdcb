/*
 * Wraps either a NullType marker or Google verification options in one of two data-class cases.
 * Options can then be passed as an explicit null or as real values. Values come in through the
 * create overloads and go out through match, the safe-cast helpers or the case flags.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroPurchaseVerificationGoogleOptions {
  data class First(val value: NullType): Variant_NullType_NitroPurchaseVerificationGoogleOptions()
  data class Second(val value: NitroPurchaseVerificationGoogleOptions): Variant_NullType_NitroPurchaseVerificationGoogleOptions()

  inline fun <reified T> asType(): T? {
    return when (this) {
      is First -> this.value as? T
      is Second -> this.value as? T
    }
  }

  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value as? T != null
      is Second -> this.value as? T != null
    }
  }

  /**
   * Runs only the lambda for the held case and returns its result. The when needs no else branch
   * because the sealed class has exactly these two subclasses.
   */
  inline fun <reified R> match(
    first: (value: NullType) -> R,
    second: (value: NitroPurchaseVerificationGoogleOptions) -> R
  ): R {
    return when (this) {
      is First -> first(value)
      is Second -> second(value)
    }
  }

  val isFirst: Boolean
    inline get() = this is First
  val isSecond: Boolean
    inline get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroPurchaseVerificationGoogleOptions? = (this as? Second)?.value

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroPurchaseVerificationGoogleOptions = First(value)
    @JvmStatic
    fun create(value: NitroPurchaseVerificationGoogleOptions): Variant_NullType_NitroPurchaseVerificationGoogleOptions = Second(value)
  }
}
