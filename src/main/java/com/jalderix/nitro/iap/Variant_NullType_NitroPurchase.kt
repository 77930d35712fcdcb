/*
 * Holds either a NullType (First) or a NitroPurchase (Second), built through the create overloads
 * and read back by tag checks, nullable accessors, reified casts or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant 'NullType | NitroPurchase'.
 */
sealed class Variant_NullType_NitroPurchase {
  data class First(val value: NullType): Variant_NullType_NitroPurchase()
  data class Second(val value: NitroPurchase): Variant_NullType_NitroPurchase()

  fun asFirstOrNull(): NullType? {
    return when (this) {
      is First -> this.value
      else -> null
    }
  }
  fun asSecondOrNull(): NitroPurchase? {
    return when (this) {
      is Second -> this.value
      else -> null
    }
  }
  fun isFirst(): Boolean {
    return this is First
  }
  fun isSecond(): Boolean {
    return this is Second
  }

  /**
   * Uses as?, so a type that fits neither case gives null, e.g. asType<NitroPurchase>() on a
   * First.
   */
  inline fun <reified T> asType(): T? {
    return when (this) {
      is First -> this.value as? T
      is Second -> this.value as? T
    }
  }
  /**
   * True only when that cast succeeds, so Any matches both cases.
   */
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value as? T
      is Second -> this.value as? T
    } != null
  }

  /**
   * Calls exactly one branch, chosen by the case.
   */
  fun <R> match(first: (NullType) -> R, second: (NitroPurchase) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
  companion object {
    /**
     * The argument's static type picks First or Second.
     */
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroPurchase = First(value)
    @JvmStatic
    fun create(value: NitroPurchase): Variant_NullType_NitroPurchase = Second(value)
  }
}
