/*
 * Models a value that is either a NullType or a PurchaseOfferIOS as a sealed class with one data
 * case for each alternative. Callers build it through the overloaded create factories. They then
 * inspect it with isFirst/isSecond, the OrNull accessors, the reified isType/asType checks, or
 * match, which dispatches on the case.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_PurchaseOfferIOS {
  data class First(val value: NullType) : Variant_NullType_PurchaseOfferIOS()
  data class Second(val value: PurchaseOfferIOS) : Variant_NullType_PurchaseOfferIOS()

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_PurchaseOfferIOS = First(value)
    @JvmStatic
    fun create(value: PurchaseOfferIOS): Variant_NullType_PurchaseOfferIOS = Second(value)
  }

  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  fun isFirst(): Boolean = this is First
  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun isSecond(): Boolean = this is Second
  fun asSecondOrNull(): PurchaseOfferIOS? = (this as? Second)?.value

  inline fun <R> match(first: (NullType) -> R, second: (PurchaseOfferIOS) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
