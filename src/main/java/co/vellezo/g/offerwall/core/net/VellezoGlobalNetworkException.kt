/*
 * An IOException subtype carrying a numeric code, a message and an optional dialog.
 */
package co.vellezo.g.offerwall.core.net

import co.vellezo.g.offerwall.model.entity.VellezoGlobalCustomDialog

import java.io.IOException

/**
 * The dialog is null unless the caller supplies one.
 */
internal class VellezoGlobalNetworkException(val code: Int, override val message: String, val dialog: VellezoGlobalCustomDialog? = null) : IOException(message)
