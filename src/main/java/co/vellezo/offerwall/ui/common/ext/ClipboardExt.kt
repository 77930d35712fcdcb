package co.vellezo.offerwall.ui.common.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * [Context]를 이용해 클립보드에 텍스트를 복사하는 확장 함수.
 * 클립보드에 텍스트를 복사하고, 복사가 완료되면 [onCopyTextFinish] 콜백을 호출한다.
 * @param label 클립보드 복사본의 이름
 * @param text 복사할 텍스트
 * @param onCopyTextFinish 텍스트 복사 후 호출할 콜백
 */
internal fun Context.aoCopyText(
    label: String,
    text: String,
    onCopyTextFinish: (() -> Unit)? = null,
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces any existing primary clip; the label names the clip and the text is what gets
    // pasted.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    // The callback runs only after the clip is set.
    onCopyTextFinish?.invoke()
}
