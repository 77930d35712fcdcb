/*
 * Pairs an IP address with its network type.
 */
package co.ab180.airbridge.internal.util

import java.net.InetAddress

internal data class TypedInetAddress(val address: InetAddress, val type: NetworkType)
