/*
 * Holds either a NullType marker or a SubscriptionPeriodValueIOS as one of two sealed cases, so
 * callers can tell an explicit null marker apart from a present period value. Values are built
 * through the create overloads. They are read back with the is/as helpers, or with match, which
 * calls exactly one of its two lambdas.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
public sealed class Variant_NullType_SubscriptionPeriodValueIOS {
  public data class First(public val value: NullType): Variant_NullType_SubscriptionPeriodValueIOS()
  public data class Second(public val value: SubscriptionPeriodValueIOS): Variant_NullType_SubscriptionPeriodValueIOS()

  public fun isFirst(): Boolean = this is First
  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun isSecond(): Boolean = this is Second
  public fun asSecondOrNull(): SubscriptionPeriodValueIOS? = (this as? Second)?.value

  /**
   * Because T is reified, the cast is checked at run time. Asking for the type of the case that
   * isn't held throws ClassCastException rather than returning null.
   */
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

  public inline fun <R: Any> match(first: ((NullType) -> R), second: ((SubscriptionPeriodValueIOS) -> R)): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }


  @DoNotStrip @Keep public companion object {
    @JvmStatic
    public fun create(value: NullType): Variant_NullType_SubscriptionPeriodValueIOS = First(value)
    @JvmStatic
    public fun create(value: SubscriptionPeriodValueIOS): Variant_NullType_SubscriptionPeriodValueIOS = Second(value)
  }
}
