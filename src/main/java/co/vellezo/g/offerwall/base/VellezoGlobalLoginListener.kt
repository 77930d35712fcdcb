/*
 * Host callback that the offerwall calls with a Context when it needs the user to sign in.
 */
package co.vellezo.g.offerwall.base

import android.content.Context

interface VellezoGlobalLoginListener {
    fun requestLogin(context: Context)
}
