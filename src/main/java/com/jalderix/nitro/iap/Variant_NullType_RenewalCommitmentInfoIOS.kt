/*
 * Holds exactly one of NullType or RenewalCommitmentInfoIOS, wrapped in First or Second. The when
 * expressions below need no else branch because the sealed hierarchy has only these two
 * subclasses. Construct it through create, then read the value by case checks, nullable accessors,
 * reified type tests or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_RenewalCommitmentInfoIOS {
  data class First(val value: NullType) : Variant_NullType_RenewalCommitmentInfoIOS()
  data class Second(val value: RenewalCommitmentInfoIOS) : Variant_NullType_RenewalCommitmentInfoIOS()

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_RenewalCommitmentInfoIOS = First(value)
    @JvmStatic
    fun create(value: RenewalCommitmentInfoIOS): Variant_NullType_RenewalCommitmentInfoIOS = Second(value)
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
  fun asSecondOrNull(): RenewalCommitmentInfoIOS? = (this as? Second)?.value

  /**
   * Runs exactly one of the two lambdas, chosen by the subclass, and returns its result.
   */
  inline fun <R> match(first: (NullType) -> R, second: (RenewalCommitmentInfoIOS) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
