/*
 * Keeps numbers finite or non-negative. Infinite doubles become plus or minus Double.MAX_VALUE,
 * NaN passes through unchanged, and a negative BigDecimal becomes zero.
 */
package co.ab180.airbridge.internal.util

import java.math.BigDecimal

internal fun Double.toFinite() = replaceInfinity(this)
internal fun BigDecimal.toFinite() = clampNonNegative(this)

/**
 * Replaces POSITIVE_INFINITY with MAX_VALUE and NEGATIVE_INFINITY with -MAX_VALUE
 */
private fun replaceInfinity(value: Double) = when (value) {
    Double.POSITIVE_INFINITY -> Double.MAX_VALUE
    Double.NEGATIVE_INFINITY -> -Double.MAX_VALUE
    else -> value
}

private fun clampNonNegative(value: BigDecimal): BigDecimal = when (value.signum()) {
    -1 -> BigDecimal.ZERO
    else -> value
}
