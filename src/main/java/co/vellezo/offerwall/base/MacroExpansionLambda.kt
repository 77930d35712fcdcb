/*
 * Function object that passes each string through the ad's macro and returns its result.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal class MacroExpansionLambda(private val ad: AOGPubAd) : (String) -> String {
    override fun invoke(p1: String): String {
        return ad.macro(p1)
    }
}
