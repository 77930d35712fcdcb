/*
 * Gives the host app one object to configure and open the offerwall, with no state of its own.
 * Every property reads a field of VellezoGlobalBase, and every setter writes one, so the values
 * set here are the ones the base sees. initialize forwards the publisher id together with a fixed
 * version string and OfferwallModules.module.
 */
package co.vellezo.g.offerwall.base.ui

import android.content.Context

import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.VellezoGlobalConfig
import co.vellezo.g.offerwall.base.VellezoGlobalLoginListener
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.g.offerwall.model.entity.AOGRegion

import co.vellezo.offerwall.base.ui.OfferwallModules

object VellezoGlobal {
    val debugEnable: Boolean
        get() = VellezoGlobalBase.debugEnable

    val server: VellezoGlobalServer
        get() = VellezoGlobalBase.vellezoGlobalServer

    /**
     * Exposes only the country of the stored AOGRegion, or null when no region is set.
     */
    val targetRegion: String?
        get() = VellezoGlobalBase.targetRegion?.country

    val uid: String?
        get() = VellezoGlobalBase.uid

    val isTester: Boolean
        get() = VellezoGlobalBase.isTester

    fun clearData() {
        VellezoGlobalBase.clearData()
    }

    fun initialize(context: Context, pubId: String) {
        VellezoGlobalBase.initialize(context, pubId, "1.3.0", OfferwallModules.module)
    }

    fun setConfig(config: VellezoGlobalConfig) {
        VellezoGlobalBase.config = config
    }

    fun setDebugEnable(value: Boolean) {
        VellezoGlobalBase.debugEnable = value
    }

    fun setLoginListener(listener: VellezoGlobalLoginListener) {
        VellezoGlobalBase.vellezoGlobalLoginListener = listener
    }

    fun setServer(value: VellezoGlobalServer) {
        VellezoGlobalBase.vellezoGlobalServer = value
    }

    fun setTargetRegion(value: String?) {
        // A null value leaves any earlier region in place rather than clearing it.
        if (value != null) {
            VellezoGlobalBase.targetRegion = AOGRegion(value)
        }
    }

    fun setTester(value: Boolean) {
        VellezoGlobalBase.isTester = value
    }

    fun setUid(value: String?) {
        VellezoGlobalBase.uid = value
    }

    /**
     * A call with no arguments resolves to this overload, not to the defaulted one below, so it
     * reaches a separate base method.
     */
    fun showOfferwall() {
        VellezoGlobalBase.showOfferwall()
    }

    /**
     * Every parameter has a default, so callers name only the filters they need; keepParent is
     * true unless overridden.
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
}
