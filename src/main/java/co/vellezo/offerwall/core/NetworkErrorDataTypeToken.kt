/*
 * Subclasses TypeToken so that Gson can capture VellezoGlobalNetworkErrorData as a runtime Type.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalNetworkErrorData
import com.google.gson.reflect.TypeToken

internal class NetworkErrorDataTypeToken : TypeToken<VellezoGlobalNetworkErrorData>()
