/*
 * Adds OkHttp headers, substituting an empty value when the given one contains disallowed
 * characters.
 */
package co.vellezo.offerwall.common.ext

import okhttp3.Headers

fun Headers.Builder.aoAddCheckValueHeader(name: String, value: String) = apply {
    // An empty value passes, because all returns true when there are no characters.
    if (value.isCheckValue()) {
        add(name, value)
    } else {
        add(name, "")
    }
}

/**
 * value 가 탭 또는 출력 가능한 ASCII 문자로만 이루어져 있는지 확인합니다. 아니면 빈문자열을 채워넣습니다.
 */
private fun String.isCheckValue() =
    all { transformChar ->
        transformChar == '\t' || ' ' <= transformChar && transformChar <= '\u007e'
    }
