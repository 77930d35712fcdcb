/*
 * Wraps either a NullType (First) or a NitroRequestPurchaseAndroid (Second) in one sealed type.
 * The when blocks need no else branch because the compiler sees the sealed subclasses, so adding a
 * third case stops them compiling until it is handled.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroRequestPurchaseAndroid {
  data class First(val value: NullType): Variant_NullType_NitroRequestPurchaseAndroid()
  data class Second(val value: NitroRequestPurchaseAndroid): Variant_NullType_NitroRequestPurchaseAndroid()
  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  /**
   * Each accessor returns null when the other case is held, so a null from asSecondOrNull means
   * First is held.
   */
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroRequestPurchaseAndroid? = (this as? Second)?.value

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  inline fun <Result> match(first: (NullType) -> Result, second: (NitroRequestPurchaseAndroid) -> Result): Result {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    /**
     * JvmStatic lets Java call create directly on the class; the overload is picked by the
     * argument's static type, not at runtime.
     */
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroRequestPurchaseAndroid = First(value)
    @JvmStatic
    fun create(value: NitroRequestPurchaseAndroid): Variant_NullType_NitroRequestPurchaseAndroid = Second(value)
  }
}
