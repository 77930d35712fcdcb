/*
 * Carries either a NullType marker or a WinBackOfferInputIOS in one of two sealed cases, with
 * helpers to test, extract or fold the held value.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
public sealed class Variant_NullType_WinBackOfferInputIOS {
  public data class First(public val value: NullType): Variant_NullType_WinBackOfferInputIOS()
  public data class Second(public val value: WinBackOfferInputIOS): Variant_NullType_WinBackOfferInputIOS()

  public fun isFirst(): Boolean = this is First
  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun isSecond(): Boolean = this is Second
  public fun asSecondOrNull(): WinBackOfferInputIOS? = (this as? Second)?.value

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

  public inline fun <R: Any> match(first: ((NullType) -> R), second: ((WinBackOfferInputIOS) -> R)): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }


  @DoNotStrip @Keep public companion object {
    @JvmStatic
    public fun create(value: NullType): Variant_NullType_WinBackOfferInputIOS = First(value)
    @JvmStatic
    public fun create(value: WinBackOfferInputIOS): Variant_NullType_WinBackOfferInputIOS = Second(value)
  }
}
