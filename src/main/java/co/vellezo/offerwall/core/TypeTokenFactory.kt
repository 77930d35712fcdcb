/*
 * Returns the runtime Type of VellezoGlobalNetworkErrorData, using a fresh token on each call.
 */
package co.vellezo.offerwall.core

import java.lang.reflect.Type

internal object TypeTokenFactory : () -> Type {
  override fun invoke(): Type = NetworkErrorDataTypeToken().type
}
