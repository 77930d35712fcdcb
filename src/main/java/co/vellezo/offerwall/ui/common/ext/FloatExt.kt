package co.vellezo.offerwall.ui.common.ext

import android.content.res.Resources

/**
 * Float 값을 DP를 변환해서 반환함
 */
internal fun Float.aoDp(): Float = this * Resources.getSystem().displayMetrics.density
