/*
 * Wraps a SubscriptionProductReplacementParamsAndroid or a NullType marker in one of two sealed
 * data cases: First for the marker and Second for the params. The static create overloads pick the
 * case from the argument's declared type. Readers then branch with isFirst/isSecond, the OrNull
 * getters, or match.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
public sealed class Variant_NullType_SubscriptionProductReplacementParamsAndroid {
  public data class First(public val value: NullType): Variant_NullType_SubscriptionProductReplacementParamsAndroid()
  public data class Second(public val value: SubscriptionProductReplacementParamsAndroid): Variant_NullType_SubscriptionProductReplacementParamsAndroid()

  public fun isFirst(): Boolean = this is First
  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun isSecond(): Boolean = this is Second
  /**
   * Returns null for the First case. A null here therefore means the marker is held, not that
   * Second is missing its params.
   */
  public fun asSecondOrNull(): SubscriptionProductReplacementParamsAndroid? = (this as? Second)?.value

  public inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  @DoNotStrip
  @Keep
  @Suppress("UNCHECKED_CAST")
  public inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * Because the class is sealed, the when is exhaustive. Each instance runs exactly one lambda,
   * and that lambda's result is returned unchanged.
   */
  public inline fun <R: Any> match(first: ((NullType) -> R), second: ((SubscriptionProductReplacementParamsAndroid) -> R)): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }


  @DoNotStrip @Keep public companion object {
    @JvmStatic
    public fun create(value: NullType): Variant_NullType_SubscriptionProductReplacementParamsAndroid = First(value)
    @JvmStatic
    public fun create(value: SubscriptionProductReplacementParamsAndroid): Variant_NullType_SubscriptionProductReplacementParamsAndroid = Second(value)
  }
}
