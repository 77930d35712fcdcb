package co.vellezo.offerwall.ui.common.ext

import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout

/**
 * Non-greedy, so two marked parts in one string match separately instead of as one span from the
 * first open tag to the last close tag.
 */
private const val MacroPattern = "<mark>(.*?)</mark>"

/**
 * 마크 태그가 포함된 텍스트를 변환하여 적용하는 확장함수.
 * 텍스트에서 강조를 하고 싶은 부분을 `<mark></mark>`태그로 마킹한다.
 * [TextView]의 [setText] 함수를 이용해 마크(`<mark></mark>`)가 제거된 텍스트를 설정하되,
 * 강조 하도록 마킹이 된 텍스트가 있으면 해당 부분만 [highlightColor]로 글자 색을 하이라이트한다.
 *
 * ex)
 * - marked: "<mark>국내 증시에서</mark> 살 수 있는 대표적인 글로벌 기업 <mark>대표 브랜드</mark>를 싸게 살 수 있다는 건데 어떻게 보십니까?"
 * - text: "국내 증시에서 살 수 있는 대표적인 글로벌 기업 대표 브랜드를 싸게 살 수 있다는 건데 어떻게 보십니까?"
 *
 * @param macroText 마크형태의 텍스트 여기서 `<mark></mark>` 태그는 강조 태그이다.
 * @param highlightColor 해당 부분에 대한 하이라이트 색
 *
 */
internal fun TextView.aoApplyMarkHighlight(
    macroText: String,
    @ColorInt highlightColor: Int,
) {
    val regex = MacroPattern.toRegex()
    val matches = regex.findAll(macroText).toList()
    if (matches.isEmpty()) {
        text = macroText
        return
    }
    var index = 0
    // Every tag is stripped, including unpaired ones that no match covers.
    val spannable = SpannableString(macroText.replace("<mark>", "").replace("</mark>", ""))
    matches.forEach { match ->
        val group = match.groupValues[1]
        // Each "<mark></mark>" pair costs 13 characters once removed.
        val removeSize = match.value.length - group.length
        // 앞서 제거된 태그 길이만큼 위치를 보정한다.
        val start = match.range.first - index
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            start,
            start + group.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Example: in "x<mark>ab</mark><mark>c</mark>" the second match starts at 16; minus 13
        // gives 3, the position of "c" in "xabc".
        index += removeSize
    }
    text = spannable
}

/**
 * Dark 모드 여부를 조회하는 확장함수.
 */
fun Context.aoIsDarkMode(): Boolean {
    val darkModeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return darkModeFlag == Configuration.UI_MODE_NIGHT_YES
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun View.aoUpdateScrollFlag(scrollFlag: Int) {
    // Does nothing when the params are not AppBarLayout.LayoutParams.
    val layoutParams = (layoutParams as? AppBarLayout.LayoutParams) ?: return
    layoutParams.scrollFlags = scrollFlag
    this.layoutParams = layoutParams
}

fun Fragment.aoIsDarkMode(): Boolean {
    val darkModeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return darkModeFlag == Configuration.UI_MODE_NIGHT_YES
}
