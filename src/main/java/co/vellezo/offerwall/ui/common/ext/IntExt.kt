package co.vellezo.offerwall.ui.common.ext

import android.content.res.Resources

/**
 * Int 값을 DP를 변환해서 반환함
 */
internal fun Int.aoDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
