package co.ab180.airbridge.internal

import android.app.Application
import co.ab180.airbridge.AirbridgeOption

import java.io.IOException

internal interface SdkModule {

    fun initialize(application: Application, options: AirbridgeOption, appToken: String)

    fun setDeviceId(deviceId: String?)

    /**
     * Callers must handle the IOException.
     */
    @Throws(IOException::class)
    fun flush()
}
