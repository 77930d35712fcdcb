/*
 * Pairs a local IP address with the kind of network that carries it.
 */
package co.ab180.airbridge.internal.network

import co.ab180.airbridge.internal.util.NetworkType
import java.net.InetAddress

internal data class TypedInetAddress(val address: InetAddress, val type: NetworkType)
