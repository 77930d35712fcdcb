/*
 * Stores either a NullType marker or Horizon verification options as one of two data-class cases.
 * A single field can thus say "explicitly null" or carry options. It is created through the create
 * overloads and read through match, the safe-cast helpers or isFirst and isSecond.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroPurchaseVerificationHorizonOptions {
  data class First(val value: NullType): Variant_NullType_NitroPurchaseVerificationHorizonOptions()
  data class Second(val value: NitroPurchaseVerificationHorizonOptions): Variant_NullType_NitroPurchaseVerificationHorizonOptions()

  inline fun <reified T> asType(): T? {
    return when (this) {
      is First -> this.value as? T
      is Second -> this.value as? T
    }
  }

  /**
   * The safe cast binds before the comparison, so this is true only when the held value is an
   * instance of T.
   */
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value as? T != null
      is Second -> this.value as? T != null
    }
  }

  inline fun <reified R> match(
    first: (value: NullType) -> R,
    second: (value: NitroPurchaseVerificationHorizonOptions) -> R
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
  fun asSecondOrNull(): NitroPurchaseVerificationHorizonOptions? = (this as? Second)?.value

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroPurchaseVerificationHorizonOptions = First(value)
    @JvmStatic
    fun create(value: NitroPurchaseVerificationHorizonOptions): Variant_NullType_NitroPurchaseVerificationHorizonOptions = Second(value)
  }
}
