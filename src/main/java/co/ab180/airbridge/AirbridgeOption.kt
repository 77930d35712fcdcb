/*
 * Collects one SDK instance's settings in a mutable builder and turns them into a read-only option
 * object. A caller creates AirbridgeOptionBuilder with the name and token, chains setters that
 * each assign one field and return the same builder, and then calls build. build hands the builder
 * to AirbridgeOption's internal constructor, which copies every builder field into a matching val.
 * Fields whose setter is never called keep the defaults declared on the builder. The constructor
 * reads the builder only at that moment, so setters called after build don't change an option that
 * is already built.
 */
package co.ab180.airbridge

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist

/** The settings one SDK instance starts with; [AirbridgeOptionBuilder] makes it. */
class AirbridgeOption internal constructor(builder: AirbridgeOptionBuilder) {
    /**
     * name and token are fixed by the builder's constructor and have no setter, so they can't
     * change once the builder exists.
     */
    val name: String = builder.name
    val token: String = builder.token
    val logLevel: AirbridgeLogLevel = builder.logLevel
    val isSdkEnabled: Boolean = builder.isSdkEnabled
    val isAutoStartTrackingEnabled: Boolean = builder.isAutoStartTrackingEnabled
    val isResetEventBufferEnabled: Boolean = builder.isResetEventBufferEnabled
    val isTrackMetaDeferredAppLinkEnabled: Boolean = builder.isTrackMetaDeferredAppLinkEnabled
    val isCollectLocationEnabled: Boolean = builder.isCollectLocationEnabled
    val isTrackAirbridgeDeeplinkOnlyEnabled: Boolean = builder.isTrackAirbridgeDeeplinkOnlyEnabled
    val isTrackInSessionLifeCycleEventEnabled: Boolean = builder.isTrackInSessionLifeCycleEventEnabled
    val isHashUserInformationEnabled: Boolean = builder.isHashUserInformationEnabled
    val isPauseEventTransmitOnBackgroundEnabled: Boolean = builder.isPauseEventTransmitOnBackgroundEnabled
    val isErrorLogCollectionEnabled: Boolean = builder.isErrorLogCollectionEnabled
    val isCollectTCFDataEnabled: Boolean = builder.isCollectTCFDataEnabled
    /**
     * Lists and maps are kept as the same references passed to the setters, not copies. Later
     * changes to a mutable collection given to a setter show through in every option built from
     * it.
     */
    val customDomains: List<String> = builder.customDomains
    val sessionTimeoutSeconds: Long = builder.sessionTimeoutSeconds
    val appMarketIdentifier: String? = builder.appMarketIdentifier
    val facebookAppId: String? = builder.facebookAppId
    val secretId: String = builder.secretId
    val secretKey: String = builder.secretKey
    val eventBufferCountLimit: Int = builder.eventBufferCountLimit
    val eventBufferSizeLimitGibibyte: Double = builder.eventBufferSizeLimitGibibyte
    val eventTransmitIntervalSeconds: Long = builder.eventTransmitIntervalSeconds
    val inAppPurchaseEnvironment: AirbridgeInAppPurchaseEnvironment = builder.inAppPurchaseEnvironment
    val trackingBlocklist: List<AirbridgeTrackingBlocklist> = builder.trackingBlocklist
    val sdkDevelopmentPlatform: String? = builder.sdkDevelopmentPlatform
    val sdkAttributes: Map<String, String> = builder.sdkAttributes
    val sdkWrapperOption: Map<String, Any?> = builder.sdkWrapperOption
    /**
     * The callback and the lifecycle integration are stored as given; this class never calls them
     * itself.
     */
    val onAttributionReceived: ((Map<String, String>) -> Unit)? = builder.onAttributionReceived
    val lifecycleIntegration: AirbridgeLifecycleIntegration? = builder.lifecycleIntegration
}

class AirbridgeOptionBuilder(internal val name: String, internal val token: String) {
    /**
     * These defaults apply to any field whose setter is never called: warning-level logs, SDK and
     * auto start on, user-information hashing and error log collection on, and the other switches
     * off.
     */
    internal var logLevel = AirbridgeLogLevel.WARNING
    internal var isSdkEnabled = true
    internal var isAutoStartTrackingEnabled = true
    internal var isResetEventBufferEnabled = false
    internal var isTrackMetaDeferredAppLinkEnabled = false
    internal var isCollectLocationEnabled = false
    internal var isTrackAirbridgeDeeplinkOnlyEnabled = false
    internal var isTrackInSessionLifeCycleEventEnabled = false
    internal var isHashUserInformationEnabled = true
    internal var isPauseEventTransmitOnBackgroundEnabled = false
    internal var isErrorLogCollectionEnabled = true
    internal var isCollectTCFDataEnabled = false
    internal var customDomains: List<String> = emptyList()
    /**
     * The default is 300 seconds, that is five minutes. The setter takes any Long with no range
     * check, including zero and negative values.
     */
    internal var sessionTimeoutSeconds = 300L
    internal var appMarketIdentifier: String? = null
    internal var facebookAppId: String? = null
    /**
     * These are set only together, through setSDKSignature.
     */
    internal var secretId = ""
    internal var secretKey = ""
    /**
     * The count and size limits start at the largest Int and Double, and the transmit interval
     * starts at 0. Their setters accept any value without bounds checks.
     */
    internal var eventBufferCountLimit = Int.MAX_VALUE
    internal var eventBufferSizeLimitGibibyte = Double.MAX_VALUE
    internal var eventTransmitIntervalSeconds = 0L
    internal var inAppPurchaseEnvironment = AirbridgeInAppPurchaseEnvironment.PRODUCTION
    internal var trackingBlocklist: List<AirbridgeTrackingBlocklist> = emptyList()
    internal var sdkDevelopmentPlatform: String? = null
    internal var sdkAttributes: Map<String, String> = emptyMap()
    internal var sdkWrapperOption: Map<String, Any?> = emptyMap()
    internal var onAttributionReceived: ((Map<String, String>) -> Unit)? = null
    internal var lifecycleIntegration: AirbridgeLifecycleIntegration? = null

    /**
     * Each setter assigns one field inside apply and returns this builder, so calls chain, and a
     * later call to the same setter overwrites the earlier value.
     */
    fun setLogLevel(value: AirbridgeLogLevel) = apply { logLevel = value }
    fun setSDKEnabled(value: Boolean) = apply { isSdkEnabled = value }
    fun setAutoStartTrackingEnabled(value: Boolean) = apply { isAutoStartTrackingEnabled = value }
    /**
     * This setter writes isResetEventBufferEnabled, whose name differs from the setter's.
     */
    fun setClearEventBufferOnInitializeEnabled(value: Boolean) = apply { isResetEventBufferEnabled = value }
    fun setTrackMetaDeferredAppLinkEnabled(value: Boolean) = apply { isTrackMetaDeferredAppLinkEnabled = value }
    fun setCollectLocationEnabled(value: Boolean) = apply { isCollectLocationEnabled = value }
    fun setTrackAirbridgeDeeplinkOnlyEnabled(value: Boolean) = apply { isTrackAirbridgeDeeplinkOnlyEnabled = value }
    fun setTrackInSessionLifeCycleEventEnabled(value: Boolean) = apply { isTrackInSessionLifeCycleEventEnabled = value }
    fun setHashUserInformationEnabled(value: Boolean) = apply { isHashUserInformationEnabled = value }
    fun setPauseEventTransmitOnBackgroundEnabled(value: Boolean) = apply { isPauseEventTransmitOnBackgroundEnabled = value }
    fun setErrorLogCollectionEnabled(value: Boolean) = apply { isErrorLogCollectionEnabled = value }
    fun setCollectTCFDataEnabled(value: Boolean) = apply { isCollectTCFDataEnabled = value }
    fun setCustomDomains(value: List<String>) = apply { customDomains = value }
    fun setSessionTimeout(seconds: Long) = apply { sessionTimeoutSeconds = seconds }
    fun setAppMarketIdentifier(value: String) = apply { appMarketIdentifier = value }
    /**
     * The Meta install-referrer app id is stored in facebookAppId.
     */
    fun setMetaInstallReferrer(appId: String) = apply { facebookAppId = appId }
    /**
     * No other setter touches secretId or secretKey, so the id and the secret always come from the
     * same call.
     */
    fun setSDKSignature(id: String, secret: String) = apply { secretId = id; secretKey = secret }
    fun setEventBufferCountLimit(value: Int) = apply { eventBufferCountLimit = value }
    fun setEventBufferSizeLimit(gibibyte: Double) = apply { eventBufferSizeLimitGibibyte = gibibyte }
    fun setEventTransmitInterval(seconds: Long) = apply { eventTransmitIntervalSeconds = seconds }
    fun setInAppPurchaseEnvironment(value: AirbridgeInAppPurchaseEnvironment) = apply { inAppPurchaseEnvironment = value }
    fun setTrackingBlocklist(value: List<AirbridgeTrackingBlocklist>) = apply { trackingBlocklist = value }
    fun setSDKDevelopmentPlatform(value: String) = apply { sdkDevelopmentPlatform = value }
    fun setSDKAttributes(value: Map<String, String>) = apply { sdkAttributes = value }
    fun setSDKWrapperOption(value: Map<String, Any?>) = apply { sdkWrapperOption = value }
    fun setOnAttributionReceived(callback: (Map<String, String>) -> Unit) = apply { onAttributionReceived = callback }
    fun setLifecycleIntegration(integration: AirbridgeLifecycleIntegration) = apply { lifecycleIntegration = integration }

    /**
     * Each call makes a new AirbridgeOption from the builder's current values, so one builder can
     * build several options, before and after further setter calls.
     */
    fun build(): AirbridgeOption = AirbridgeOption(this)
}
