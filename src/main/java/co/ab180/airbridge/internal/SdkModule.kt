/*
 * Declares the lifecycle an SDK module implements: start with the app and options, enable with a
 * token, and a stop that may throw IOException.
 */
package co.ab180.airbridge.internal

import android.app.Application
import co.ab180.airbridge.AirbridgeOption

import java.io.IOException

internal interface SdkModule {

    fun start(application: Application, option: AirbridgeOption, token: String)

    fun enable(token: String)

    @Throws(IOException::class)
    fun stop()
}
