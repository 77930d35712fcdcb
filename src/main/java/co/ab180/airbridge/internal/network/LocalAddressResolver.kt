/*
 * Gathers the device's IP addresses, each tagged as Wi-Fi, cellular or VPN, and puts them in
 * order. getSortedAddresses reads the addresses from ConnectivityManager and sorts them with
 * AddressPriorityComparator wrapping AddressTypeComparator: network type priority comes first and
 * IP family second. getAddressesByVersion takes that sorted list, drops loopback and link-local
 * entries, and splits the rest into IPv4 and IPv6 strings. collectInterfaceAddresses instead
 * classifies NetworkInterface entries by name prefix.
 */
package co.ab180.airbridge.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import co.ab180.airbridge.internal.util.IpVersion
import co.ab180.airbridge.internal.util.NetworkType
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections

internal object LocalAddressResolver {

    private fun collectInterfaceAddresses(): List<TypedInetAddress> {
        val results = mutableListOf<TypedInetAddress>()

        runCatching {
            // Interfaces whose names match none of the prefixes are skipped; a failure anywhere
            // inside runCatching ends the scan and returns whatever was collected so far.
            for (nif in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                val name = nif.name.lowercase()
                val networkType = when {
                    name.startsWith("tun") || name.startsWith("ppp") -> NetworkType.VPN
                    name.startsWith("wlan") -> NetworkType.WIFI
                    name.startsWith("rmnet") ||
                            name.startsWith("ccmni") || name.startsWith("pdp") -> NetworkType.CELLULAR
                    else -> continue
                }

                for (addr in Collections.list(nif.inetAddresses)) {
                    results.add(TypedInetAddress(addr, networkType))
                }
            }
        }

        return results
    }

    private fun collectConnectivityAddresses(context: Context): List<TypedInetAddress> {
        val results = mutableListOf<TypedInetAddress>()

        runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            @Suppress("DEPRECATION")
            for (network in cm.allNetworks) {

                val caps = cm.getNetworkCapabilities(network)
                val networkType = when {
                    // VPN is tested first, so a VPN riding over Wi-Fi or cellular is tagged VPN;
                    // networks with no capabilities or none of these transports are skipped.
                    caps != null && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN) -> NetworkType.VPN

                    caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        NetworkType.WIFI

                    caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        NetworkType.CELLULAR

                    else -> continue
                }

                // A network without link properties adds nothing; otherwise every link address is
                // added under that network's type, and filtering happens later in
                // getAddressesByVersion.
                cm.getLinkProperties(network)?.linkAddresses?.forEach { addr ->
                    results.add(TypedInetAddress(addr.address, networkType))
                }
            }
        }

        return results
    }

    /**
     * Returns the addresses of the connected networks sorted by network type priority,
     * then IPv4 before IPv6 within the same network type.
     */
    fun getSortedAddresses(context: Context): List<TypedInetAddress> {
        // sortedWith is stable, so addresses that tie on both keys keep the order in which
        // ConnectivityManager reported them.
        return collectConnectivityAddresses(context)
            .sortedWith(AddressPriorityComparator(AddressTypeComparator()))
    }

    /**
     * Returns the host addresses, leaving out loopback and link-local ones,
     * grouped by IP version in sorted order.
     */
    fun getAddressesByVersion(context: Context): Map<IpVersion, List<String>> {
        // A linked map iterates IPv4 before IPv6, and both keys are always present, holding an
        // empty list when no address of that version is found.
        val parsedAddresses = linkedMapOf(
            IpVersion.IPv4 to mutableListOf<String>(),
            IpVersion.IPv6 to mutableListOf<String>()
        )

        getSortedAddresses(context).forEach { i ->
            if (i.address.isLoopbackAddress || i.address.isLinkLocalAddress) return@forEach

            val ipVersion = when (i.address) {
                is Inet4Address -> IpVersion.IPv4
                is Inet6Address -> IpVersion.IPv6
                else -> return@forEach
            }
            // Each list inherits the sorted order, so within one IP version the addresses of the
            // network type that sorts first come first.
            i.address.hostAddress?.let { parsedAddresses[ipVersion]?.add(it) }
        }
        return parsedAddresses
    }

    internal class AddressTypeComparator : Comparator<TypedInetAddress> {
        override fun compare(
            a: TypedInetAddress,
            b: TypedInetAddress
        ): Int {
            return compareValues(a.type.priority, b.type.priority)
        }
    }

    internal class AddressPriorityComparator(
        private val comparator: Comparator<TypedInetAddress>
    ) : Comparator<TypedInetAddress> {
        override fun compare(
            a: TypedInetAddress,
            b: TypedInetAddress
        ): Int {
            val comparedNetworkType = comparator.compare(a, b)
            if (comparedNetworkType != 0) {
                return comparedNetworkType
            }

            // From here a and b shadow the parameters as family ranks: a Wi-Fi IPv4 against a
            // Wi-Fi IPv6 gives 0 against 1, so the IPv4 address sorts first.
            val a = when (a.address) {
                is Inet4Address -> 0
                is Inet6Address -> 1
                else -> 2
            }

            val b = when (b.address) {
                is Inet4Address -> 0
                is Inet6Address -> 1
                else -> 2
            }

            return compareValues(a, b)
        }

    }
}
