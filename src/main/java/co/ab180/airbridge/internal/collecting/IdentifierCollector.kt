/*
 * Gathers device, advertising-identifier, install-referrer and app details for one SDK instance
 * and packs them into network models. Each dependency is resolved through DebrisComponent
 * delegates under the qualifier passed in, so instances with different qualifiers get separately
 * registered providers and configuration. Ad identifiers come from the UUID provider, hardware,
 * network and app details from the device info provider, and the SDK key and tracking-limit flag
 * from the injected repository. The identifier hash is built from these same sources and placed
 * inside the device payload, while block, allow and refresh calls are passed straight to the UUID
 * provider.
 */
package co.ab180.airbridge.internal.collecting

import android.content.Context
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProvider
import co.ab180.airbridge.core.collecting.deviceinfo.DeviceInfoProvider
import co.ab180.airbridge.core.collecting.deviceinfo.common.ConnectionType
import co.ab180.airbridge.core.collecting.installreferrer.InstallReferrerProvider
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.user.session.DeepLinkRepository
import co.ab180.airbridge.internal.mapper.InfoMapper
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.model.NetworkInfo
import co.ab180.airbridge.internal.util.IdentifierHasher
import co.ab180.airbridge.internal.util.IpVersion
import co.ab180.airbridge.internal.util.NetworkAddresses
import co.ab180.airbridge.internal.util.ScreenOrientationMapper

class IdentifierCollector(private val qualifierName: String) : DeviceInfoSource {
    private val context by DebrisComponent.inject<Context>()
    private val config: DeepLinkRepository by DebrisComponent.inject(named(qualifierName))
    private val installReferrerProvider: InstallReferrerProvider by DebrisComponent.inject(
        named(qualifierName)
    )
    private val deviceInfoProvider: DeviceInfoProvider by DebrisComponent.inject(
        named(qualifierName)
    )
    private val uuidProvider: UUIDProvider by DebrisComponent.inject(
        named(qualifierName)
    )

    /**
     * Combines the GAID, App Set ID, SDK key and tracking-limit flag into one hash. Either
     * identifier is passed as null when the provider returns no info for it.
     */
    override suspend fun getIdentifierHash(): String {
        return IdentifierHasher.hash(
            uuidProvider.getGAIDInfo()?.uuid,
            uuidProvider.getAppSetIdInfo()?.appSetID,
            getSdkKey(),
            this.config.isTrackingLimited(),
        )
    }

    override suspend fun collectDeviceInfo(
        includeLocation: Boolean,
        identifierMap: Map<String, String>,
        extraMap: Map<String, Any>
    ): DeviceInfo {
        // Addresses are grouped by IP version. Only the first IPv4 address is sent, or an empty
        // string if there is none, while the whole IPv6 entry is sent and is null when that key is
        // missing.
        val addresses = NetworkAddresses.addressesByType(context)
        val gaidInfo = uuidProvider.getGAIDInfo()
        val oaidInfo = uuidProvider.getOAIDInfo()
        val faidInfo = uuidProvider.getFAIDInfo()
        val appSetInfo = uuidProvider.getAppSetIdInfo()
        // This asks the UUID provider for GAID and App Set info a second time, separately from the
        // values read just above.
        val sdkIdentifierHash = getIdentifierHash()

        // Network flags come from one connection type. For example, WIFI gives wifi=true and
        // cellular=false, and any type other than MOBILE or WIFI leaves both false. An empty
        // identifierMap is sent as null, while extraMap is passed unchanged.
        return DeviceInfo(
            sdkIdentifierHash,
            this.config.isTrackingLimited(),
            this.config.getSdkKey(),
            gaidInfo?.uuid,
            gaidInfo?.limitAdTracking,
            oaidInfo?.uuid,
            oaidInfo?.limitAdTracking,
            faidInfo?.uuid,
            faidInfo?.limitAdTracking,
            appSetInfo?.appSetID,
            appSetInfo?.appSetIDScope,
            deviceInfoProvider.deviceModel,
            deviceInfoProvider.deviceType,
            addresses[IpVersion.IPv4]?.firstOrNull() ?: "",
            addresses[IpVersion.IPv6],
            deviceInfoProvider.deviceManufacturer,
            "Android",
            deviceInfoProvider.osVersion,
            deviceInfoProvider.locale,
            deviceInfoProvider.timezone,
            ScreenOrientationMapper.toOrientationString(deviceInfoProvider.screenInfo.orientation),
            InfoMapper.toScreenInfo(deviceInfoProvider.screenInfo),
            NetworkInfo(
                carrier = deviceInfoProvider.carrierName,
                mobileCountryCode = deviceInfoProvider.mobileCountryCode,
                mobileNetworkCode = deviceInfoProvider.mobileNetworkCode,
                cellular = deviceInfoProvider.connectionType == ConnectionType.MOBILE,
                wifi = deviceInfoProvider.connectionType == ConnectionType.WIFI,
                bluetooth = deviceInfoProvider.isBluetoothEnabled
            ),
            if (includeLocation) {
                // Location is set only when the caller asks for it and the provider has a value.
                // Otherwise the field is null.
                deviceInfoProvider.locationInfo?.let { InfoMapper.toLocationInfo(it) }
            } else null,
            identifierMap.ifEmpty { null },
            extraMap
        )
    }

    override suspend fun collectInstallReferrer(collect: Boolean): EventBodyPart {
        // With collection off, all four referrer slots are null, but the first-install time is
        // still reported.
        if (!collect) {
            return EventBodyPart(
                null,
                null,
                null,
                null,
                deviceInfoProvider.firstInstallTimeMillis
            )
        }
        // Stores are queried in this order: Google, Huawei, Galaxy Store, Meta. Each non-null
        // result is logged on this instance's tree and kept in its slot, and a null result leaves
        // that slot empty.
        return EventBodyPart(
            installReferrerProvider.getGoogleInstallReferrer()?.also {
                AbTimber.getTree(qualifierName).i("Google install referrer received : ${it.referrer}")
            },
            installReferrerProvider.getHuaweiInstallReferrer()?.also {
                AbTimber.getTree(qualifierName).i("Huawei install referrer received : ${it.referrer}")
            },
            installReferrerProvider.getGalaxyStoreInstallReferrer()?.also {
                AbTimber.getTree(qualifierName).i("Galaxy store install referrer received : ${it.referrer}")
            },
            installReferrerProvider.getMetaInstallReferrer()?.also {
                AbTimber.getTree(qualifierName).i("Meta install referrer received : ${it.referrer}")
            },
            deviceInfoProvider.firstInstallTimeMillis
        )
    }

    /**
     * This is the same key that getIdentifierHash feeds into the hash.
     */
    override fun getSdkKey(): String {
        return config.getSdkKey()
    }

    override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
        return this.uuidProvider.allowTrackingItem(item)
    }

    /**
     * The numeric version code is turned into a string for the payload.
     */
    override suspend fun getAppInfo(): AppInfo {
        return AppInfo(
            version = deviceInfoProvider.appVersionName,
            versionCode = deviceInfoProvider.appVersionCode.toString(),
            packageName = deviceInfoProvider.packageName
        )
    }

    /**
     * Blocking is handled only by the UUID provider, and allowTrackingItem undoes it through the
     * same provider.
     */
    override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
        uuidProvider.blockTrackingItem(item)
    }

    override suspend fun getUserAgent(): String {
        return deviceInfoProvider.userAgent
    }

    override fun refreshAdIdInfo() {
        uuidProvider.refreshAdIdInfo()
    }
}
