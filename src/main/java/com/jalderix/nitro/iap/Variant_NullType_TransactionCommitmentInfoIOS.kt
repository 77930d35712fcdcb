/*
 * Represents a TransactionCommitmentInfoIOS that may be replaced by a NullType marker, using a
 * two-case sealed class. Its cases are data classes, so two instances compare equal when they hold
 * the same case with equal values. Construction goes through create, and reading goes through the
 * typed getters, asType, isType or match.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
public sealed class Variant_NullType_TransactionCommitmentInfoIOS {
  public data class First(public val value: NullType): Variant_NullType_TransactionCommitmentInfoIOS()
  public data class Second(public val value: TransactionCommitmentInfoIOS): Variant_NullType_TransactionCommitmentInfoIOS()

  public fun isFirst(): Boolean = this is First
  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun isSecond(): Boolean = this is Second
  public fun asSecondOrNull(): TransactionCommitmentInfoIOS? = (this as? Second)?.value

  public inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  /**
   * Tests the held value against T without throwing. For example, a First instance answers true
   * for isType<NullType>(), and any instance answers true for isType<Any>().
   */
  @DoNotStrip
  @Keep
  @Suppress("UNCHECKED_CAST")
  public inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  public inline fun <R: Any> match(first: ((NullType) -> R), second: ((TransactionCommitmentInfoIOS) -> R)): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }


  @DoNotStrip @Keep public companion object {
    @JvmStatic
    public fun create(value: NullType): Variant_NullType_TransactionCommitmentInfoIOS = First(value)
    @JvmStatic
    public fun create(value: TransactionCommitmentInfoIOS): Variant_NullType_TransactionCommitmentInfoIOS = Second(value)
  }
}
