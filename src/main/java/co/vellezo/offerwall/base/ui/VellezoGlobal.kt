/*
 * The public entry point of the offerwall, where every function and property forwards to
 * VellezoGlobalBase, which holds the actual state. initialize passes the publisher id to the base
 * together with this module's OfferwallModules.module. The properties have no backing fields, so a
 * read always returns the base's current value, including changes made directly on the base.
 */
package co.vellezo.offerwall.base.ui

import android.content.Context

import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.VellezoGlobalConfig
import co.vellezo.g.offerwall.base.VellezoGlobalLoginListener
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.g.offerwall.model.entity.AOGRegion

object VellezoGlobal {

    fun initialize(context: Context, pubId: String) {
        VellezoGlobalBase.initialize(context, pubId, "1.3.0", OfferwallModules.module)
    }

    fun setConfig(config: VellezoGlobalConfig) {
        VellezoGlobalBase.config = config
    }

    fun setLoginListener(listener: VellezoGlobalLoginListener) {
        VellezoGlobalBase.vellezoGlobalLoginListener = listener
    }

    fun showOfferwall() {
        VellezoGlobalBase.showOfferwall()
    }

    /**
     * A call with no arguments resolves to the parameterless overload above, not to this one,
     * because Kotlin prefers the candidate that needs no default values. Null arguments are passed
     * on as null, and keepParent defaults to true.
     */
    fun showOfferwall(
        language: String? = null,
        country: String? = null,
        store: String? = null,
        campaignId: Int? = null,
        keepParent: Boolean = true,
        tabSlug: String? = null
    ) {
        VellezoGlobalBase.showOfferwall(language, country, store, campaignId, keepParent, tabSlug)
    }

    fun clearData() {
        VellezoGlobalBase.clearData()
    }

    var debugEnable: Boolean
        set(value) {
            VellezoGlobalBase.debugEnable = value
        }
        get() = VellezoGlobalBase.debugEnable

    var uid: String?
        set(value) {
            VellezoGlobalBase.uid = value
        }
        get() = VellezoGlobalBase.uid

    var isTester: Boolean
        set(value) {
            VellezoGlobalBase.isTester = value
        }
        get() = VellezoGlobalBase.isTester

    var server: VellezoGlobalServer
        set(value) {
            VellezoGlobalBase.vellezoGlobalServer = value
        }
        get() = VellezoGlobalBase.vellezoGlobalServer

    /**
     * Setting null is ignored and keeps the previous region. A non-null value is wrapped in
     * AOGRegion, and reading returns that region's country, or null if no region is set.
     */
    var targetRegion: String?
        set(value) {
            value?.let {
                VellezoGlobalBase.targetRegion = AOGRegion(it)
            }
        }
        get() = VellezoGlobalBase.targetRegion?.country
}
