/*
 * Reads the tabSlug string extra from the show activity's intent, which gives null when the extra
 * is missing.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity

class TabSlugIntentReader(
    private val activity: AOGShowActivity,
) : () -> String? {

    override fun invoke(): String? {
        return activity.intent.getStringExtra("tabSlug")
    }
}
