/*
 * Defines four Long constants, one zero and three negative, and maps CompletesData to AOGCompletes
 * from its completes value.
 */
@file:JvmName("CompletesDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGCompletes

const val CC_COMPLETED: Long = 0
const val CC_EXPIRED: Long = -1
const val CC_OPT_OUT: Long = -2
const val CC_OPT_OUT_BY_ADVERTISING_ID: Long = -3

fun CompletesData.toEntity() = AOGCompletes(completes)
