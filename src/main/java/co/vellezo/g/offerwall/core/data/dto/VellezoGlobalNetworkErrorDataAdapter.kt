/*
 * Gson fills this default error from JSON, so an absent code becomes zero, an absent message empty
 * and an absent dialog null.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator

import java.lang.reflect.Type

class VellezoGlobalNetworkErrorDataAdapter : InstanceCreator<VellezoGlobalNetworkErrorData> {
    override fun createInstance(type: Type?): VellezoGlobalNetworkErrorData =
        VellezoGlobalNetworkErrorData(
            code = 0,
            message = "",
            dialog = null,
        )
}
