/*
 * Turns a link string into a Uri and hands it, with the detail activity, to
 * VellezoUriParser.runAction, which is the same call UrlActionHandler makes.
 */
package co.vellezo.offerwall.base.ui

import android.net.Uri

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity
import co.vellezo.g.offerwall.base.utils.VellezoUriParser

internal class UrlLinkHandler(private val activity: DetailActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        VellezoUriParser.runAction(activity, Uri.parse(url))
    }
}
