/*
 * Mutable holder for dialog settings, filled by DialogConfigurer and read by DialogSetup. Unset
 * fields stay null, and cancelable defaults to true.
 */
package co.vellezo.offerwall.base.ui

import android.content.Context

internal class DialogParams(
    val context: Context
) {
    var message: String? = null
    var positiveText: String? = null
    var positiveClickListener: ButtonClickHandler? = null
    var cancelable: Boolean = true
}
