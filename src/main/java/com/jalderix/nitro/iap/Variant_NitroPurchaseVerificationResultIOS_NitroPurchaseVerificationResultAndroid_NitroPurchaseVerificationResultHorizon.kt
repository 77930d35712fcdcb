/*
 * Holds exactly one of three verification result types as a closed set of cases. Callers build a
 * case through the overloaded create functions. They read it back through the nullable accessors,
 * the boolean checks, the reified type helpers, or match, which needs a handler for every case.
 */
package com.jalderix.nitro.iap

/**
 * Represents the union type: NitroPurchaseVerificationResultIOS | NitroPurchaseVerificationResultAndroid | NitroPurchaseVerificationResultHorizon
 */
sealed class Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon {
  data class First(
    val value: NitroPurchaseVerificationResultIOS
  ) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
  data class Second(
    val value: NitroPurchaseVerificationResultAndroid
  ) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
  data class Third(
    val value: NitroPurchaseVerificationResultHorizon
  ) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()

  fun asFirstOrNull(): NitroPurchaseVerificationResultIOS? = if (this is First) this.value else null
  fun asSecondOrNull(): NitroPurchaseVerificationResultAndroid? = if (this is Second) this.value else null
  fun asThirdOrNull(): NitroPurchaseVerificationResultHorizon? = if (this is Third) this.value else null

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second
  val isThird: Boolean
    get() = this is Third

  /**
   * Because T is reified the cast is checked, so asking for a type the held value does not have
   * throws ClassCastException instead of returning null; for example,
   * asType<NitroPurchaseVerificationResultAndroid>() on a First throws.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as T
    is Second -> this.value as T
    is Third -> this.value as T
  }

  /**
   * Tests the wrapped value rather than the case class, so it answers true exactly when asType
   * with the same T would succeed.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> this.value is T
    is Second -> this.value is T
    is Third -> this.value is T
  }

  /**
   * Since when covers every subclass of the sealed class, adding a case makes this fail to compile
   * until a handler exists; only the one matching lambda runs.
   */
  fun <R> match(
    first: (NitroPurchaseVerificationResultIOS) -> R,
    second: (NitroPurchaseVerificationResultAndroid) -> R,
    third: (NitroPurchaseVerificationResultHorizon) -> R
  ): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
      is Third -> third(this.value)
    }
  }

  companion object {
    /**
     * The overload is chosen from the argument's static type at compile time, so an Android result
     * always becomes Second; JvmStatic lets Java call these as static methods.
     */
    @JvmStatic
    fun create(value: NitroPurchaseVerificationResultIOS): Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon = First(value)
    @JvmStatic
    fun create(value: NitroPurchaseVerificationResultAndroid): Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon = Second(value)
    @JvmStatic
    fun create(value: NitroPurchaseVerificationResultHorizon): Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon = Third(value)
  }
}
