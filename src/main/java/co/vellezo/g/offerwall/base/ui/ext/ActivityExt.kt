/*
 * Wires an AOGBaseToolbar for an AOGBaseActivity. The title is set only when one is given, so the
 * empty default keeps the toolbar's own title. Support, status and back clicks go to showSupport,
 * showStatus and finish.
 */
package co.vellezo.g.offerwall.base.ui.ext

import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar

fun AOGBaseActivity.setBaseToolbar(
    toolbar: AOGBaseToolbar,
    title: String = "",
    isSupportShow: Boolean = true,
    isStatusShow: Boolean = true
) {
    with(toolbar) {
        if (title.isNotEmpty()) {
            setTitle(title)
        }
        setSupportVisible(isSupportShow)
        setStatusVisible(isStatusShow)
        setOnSupportClickListener {
            showSupport()
        }
        setOnStatusClickListener {
            showStatus()
        }
        setOnBackClickListener {
            finish()
        }
    }
}
