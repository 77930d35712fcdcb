/*
 * Pairs a local IP address with the kind of network that carries it.
 */
package co.ab180.airbridge.internal.network

import java.net.InetAddress

internal data class TypedInetAddress(val address: InetAddress, val type: NetworkType)
