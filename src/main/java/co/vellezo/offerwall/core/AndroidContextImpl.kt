/*
 * Holds an Android Context so it can be bound under the OfferwallEvent key.
 */
package co.vellezo.offerwall.core

import android.content.Context

internal class AndroidContextImpl(val context: Context) : OfferwallEvent
