/*
 * Collects the device's IP addresses from the ConnectivityManager networks and tags each with a
 * network type. The addresses are sorted by the type's priority, then IPv4 before IPv6.
 * addressesByType reduces that sorted list to address strings grouped by IP version, leaving out
 * loopback and link-local addresses.
 */
package co.ab180.airbridge.internal.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

internal object NetworkAddresses {
    /**
     * Classifies each interface only by its name prefix; an interface matching no prefix is
     * skipped with all its addresses.
     */
    private fun listInterfaceAddresses(): List<TypedInetAddress> {
        val result = mutableListOf<TypedInetAddress>()
        // Addresses collected before a failure are still returned
        runCatching {
            for (networkInterface in NetworkInterface.getNetworkInterfaces().asSequence()) {
                val name = networkInterface.name.lowercase()
                val networkType = when {
                    // The VPN prefixes are checked first, so a tunnel interface is never counted
                    // as Wi-Fi or cellular.
                    name.startsWith("tun") || name.startsWith("ppp") -> NetworkType.VPN
                    name.startsWith("wlan") -> NetworkType.WIFI
                    name.startsWith("rmnet") || name.startsWith("ccmni") || name.startsWith("pdp") -> NetworkType.CELLULAR
                    else -> null
                } ?: continue
                for (address in networkInterface.inetAddresses.asSequence()) {
                    result.add(TypedInetAddress(address, networkType))
                }
            }
        }
        return result
    }

    private fun listConnectivityAddresses(context: Context): List<TypedInetAddress> {
        val result = mutableListOf<TypedInetAddress>()
        // Addresses collected before a failure are still returned
        runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Each network needs a capabilities object that yields a type, link properties and an
            // address list, or it adds nothing.
            for (network in connectivityManager.allNetworks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                val networkType = when {
                    // A network lacking NOT_VPN is tagged VPN even when it also has a Wi-Fi or
                    // cellular transport, because this branch is tested first.
                    networkCapabilities != null && !networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                    ) -> NetworkType.VPN
                    networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                    else -> null
                } ?: continue
                val linkProperties = connectivityManager.getLinkProperties(network) ?: continue
                val linkAddresses = linkProperties.linkAddresses ?: continue
                for (linkAddress in linkAddresses) {
                    result.add(TypedInetAddress(linkAddress.address, networkType))
                }
            }
        }
        return result
    }

    private class TypeComparator : Comparator<TypedInetAddress> {
        override fun compare(a: TypedInetAddress, b: TypedInetAddress): Int {
            // A lower NetworkType priority value sorts earlier; addresses of the same type compare
            // as equal here.
            return a.type.priority.compareTo(b.type.priority)
        }
    }

    /**
     * Breaks ties left by the wrapped comparator by address family: IPv4 ranks 0, IPv6 ranks 1 and
     * any other family ranks 2, so IPv4 comes first.
     */
    private class AddressFamilyComparator(private val comparator: Comparator<TypedInetAddress>) :
        Comparator<TypedInetAddress> {
        override fun compare(a: TypedInetAddress, b: TypedInetAddress): Int {
            val comparison = comparator.compare(a, b)
            if (comparison != 0) {
                return comparison
            }
            val priorityA = if (a.address is Inet4Address) {
                0
            } else if (a.address is Inet6Address) {
                1
            } else {
                2
            }
            val priorityB = if (b.address is Inet4Address) {
                0
            } else if (b.address is Inet6Address) {
                1
            } else {
                2
            }
            return priorityA.compareTo(priorityB)
        }
    }

    fun sortedAddresses(context: Context): List<TypedInetAddress> =
        listConnectivityAddresses(context).sortedWith(AddressFamilyComparator(TypeComparator()))

    fun addressesByType(context: Context): Map<IpVersion, List<String>> {
        // Both keys are present from the start, so the result always has an IPv4 and an IPv6
        // entry, even if a list is empty.
        val result = mutableMapOf(IpVersion.IPv4 to mutableListOf<String>(), IpVersion.IPv6 to mutableListOf())
        sortedAddresses(context).forEach {
            if (it.address.isLoopbackAddress || it.address.isLinkLocalAddress) {
                return@forEach
            }
            val ipVersion = when (it.address) {
                is Inet4Address -> IpVersion.IPv4
                is Inet6Address -> IpVersion.IPv6
                else -> return@forEach
            }
            // Each list keeps the sorted order, so the first IPv4 string comes from the
            // highest-priority network type.
            val formattedAddress = it.address.hostAddress ?: return@forEach
            result[ipVersion]?.add(formattedAddress)
        }
        return result
    }
}
