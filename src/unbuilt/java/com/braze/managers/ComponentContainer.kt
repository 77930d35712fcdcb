/*
 * Builds the SDK's object graph once, inside init, from the constructor's providers, flags and
 * application context. userId comes from the offline user storage and apiKey from the
 * configuration, and both are handed to most storages as they are created. Each component is built
 * before any component that takes it, with the shared EventStorage near the start and BrazeManager
 * before the managers, request code and trigger code that use it. The user and device caches are
 * chosen by whether userId is empty. The last steps apply the initial offline state to the
 * dispatcher and build EventRecorder from almost everything built before it.
 */
package com.braze.managers

import android.app.AlarmManager
import android.content.Context
import com.braze.communication.CommunicationBuilder
import com.braze.communication.CommunicationConstants
import com.braze.communication.CommunicationEncoder
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.configuration.OfflineUserStorageProvider
import com.braze.dispatch.DispatchListener
import com.braze.dispatch.DispatchUtils
import com.braze.dispatch.Dispatcher
import com.braze.events.EventRecorder
import com.braze.events.EventStorage
import com.braze.events.ExternalEventPublisher
import com.braze.requests.RequestFactory
import com.braze.requests.SdkRequestManager
import com.braze.requests.framework.RequestDispatcher
import com.braze.requests.util.RequestUtils
import com.braze.storage.AttributeStorage
import com.braze.storage.BrazeStorageProvider
import com.braze.storage.DeviceCache
import com.braze.storage.DeviceCacheStorage
import com.braze.storage.LocationStorage
import com.braze.storage.RegistrationStorage
import com.braze.storage.SessionCache
import com.braze.storage.SessionStorage
import com.braze.storage.TriggerCache
import com.braze.storage.TriggerStorage
import com.braze.storage.UserCache
import com.braze.storage.UserStorage
import com.braze.storage.VersionStorage
import com.braze.triggers.managers.TriggerManager

/**
 * The [ComponentContainer] class creates the Braze components and wires them together.
 *
 * The components are created in dependency order, since later components take earlier
 * ones as constructor arguments.
 */
internal class ComponentContainer(
    applicationContext: Context,
    offlineUserStorageProvider: OfflineUserStorageProvider,
    configurationProvider: BrazeConfigurationProvider,
    externalEventPublisher: ExternalEventPublisher,
    deviceIdProvider: DeviceIdProvider,
    registrationDataProvider: RegistrationDataProvider,
    pushDeliveryManager: PushDeliveryManager,
    isSdkRequestRetryEnabled: Boolean,
    isOffline: Boolean,
    deviceDataProvider: DeviceDataProvider,
    isOfflineModeEnabled: Boolean
) : BrazeComponent {

    /**
     * Managed android context interface
     */
    val context: Context
    val configurationProvider: BrazeConfigurationProvider
    val deviceIdProvider: DeviceIdProvider
    val pushDeliveryManager: PushDeliveryManager
    val deviceDataProvider: DeviceDataProvider
    /**
     * Kept as a field and also passed to RequestDispatcher, so both read the same value fixed at
     * construction.
     */
    val isOfflineModeEnabled: Boolean
    /**
     * Read once from offline user storage; it decides how the user and device caches are built at
     * the end of init.
     */
    val userId: String
    val apiKey: String
    val brazeStorage: BrazeStorageProvider
    /**
     * Shared EventStorage instance: many components built below take this same object as a
     * constructor argument.
     */
    val eventManager: EventStorage

    /**
     * Braze user data storage.
     */
    val userStorage: UserStorage
    /**
     * Built here but not passed to any other component in this class.
     */
    val sessionManager: SessionManager
    val dispatcher: Dispatcher

    /**
     * Handler for session management.
     */
    val sessionHandler: SessionHandler

    /**
     * Device data cache
     */
    val deviceCacheProvider: DeviceCacheProvider
    val eventDispatcher: EventDispatcher
    val locationStorage: LocationStorage
    val sessionStorage: SessionStorage

    /**
     * Braze trigger storage.
     */
    val triggerStorage: TriggerStorage
    val brazeManager: BrazeManager

    /**
     * Manager to handle geofence communication
     */
    val geofenceManager: BrazeGeofenceManager
    val inAppMessageManager: InAppMessageManager
    val contentCardsManager: ContentCardsManager
    val feedManager: FeedManager
    val attributeStorage: AttributeStorage
    val versionStorage: VersionStorage
    val sdkRequestManager: SdkRequestManager
    val requestDispatcher: RequestDispatcher
    val triggerManager: TriggerManager
    /**
     * Private; other code reads it through getUserCache, which init also uses when it builds
     * EventRecorder.
     */
    private val userCache: UserCache
    val deviceCache: DeviceCache
    val eventRecorder: EventRecorder
    /**
     * Returns the cache that holds the values related to the user.
     */
     fun getUserCache(): UserCache = userCache

    /**
     * Assignment order matters: Kotlin requires each val to be set exactly once here, and later
     * constructors read fields that are already assigned.
     */
    init {
        context = applicationContext
        this.configurationProvider = configurationProvider
        this.deviceIdProvider = deviceIdProvider
        this.pushDeliveryManager = pushDeliveryManager
        this.deviceDataProvider = deviceDataProvider
        this.isOfflineModeEnabled = isOfflineModeEnabled

        // Every storage below that takes userId sees this one value, so all of them are keyed to
        // the same offline user.
        userId = offlineUserStorageProvider.getOfflineUserId()
        apiKey = configurationProvider.brazeApiKey.value
        brazeStorage = BrazeStorageProvider(applicationContext)

        // utilities
        val requestUtils = RequestUtils(applicationContext)

        // storage and data management
        eventManager = EventStorage(brazeStorage, true)
        // UserStorage needs apiKey and eventManager, so it follows both.
        userStorage = UserStorage(applicationContext, apiKey, eventManager)
        sessionManager = SessionManager(userStorage, eventManager, applicationContext, userId, apiKey)

        // The instance is not kept; it is created only for its side effects.
        EventSubscriber(userStorage, eventManager, applicationContext)

        // dispatcher
        val registrationStorage = RegistrationStorage(applicationContext, userId, apiKey)
        // Wraps registration storage for the SessionHandler built below; it is not kept as a
        // field.
        val sessionCache = SessionCache(registrationStorage, eventManager)

        // Only created here; its offline state and dispatching are applied after all other
        // components exist.
        dispatcher = Dispatcher(applicationContext, eventManager, DispatchUtils(applicationContext))

        // Handed only to SessionHandler, together with the session timeout settings read from the
        // configuration.
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // session tracking
        sessionHandler = SessionHandler(
            applicationContext,
            sessionCache,
            eventManager,
            externalEventPublisher,
            alarmManager,
            configurationProvider.sessionTimeoutSeconds,
            configurationProvider.isSessionStartBasedTimeoutEnabled
        )

        // Chain: DeviceCacheStorage feeds TriggerCache, which is exposed only through
        // deviceCacheProvider.
        val deviceCacheStorage = DeviceCacheStorage(applicationContext, userId, apiKey)
        val triggerCache = TriggerCache(deviceCacheStorage, eventManager)
        deviceCacheProvider = DeviceCacheProvider(triggerCache)

        eventDispatcher = EventDispatcher(applicationContext, apiKey, userId, eventManager, userStorage)

        // location storage
        locationStorage = LocationStorage(applicationContext, userId, apiKey)
        // Local only; its sole consumer is BrazeManager below.
        val locationManager = LocationManager(applicationContext, eventManager, userStorage)

        // SessionStorage takes apiKey before userId, while TriggerStorage and LocationStorage take
        // userId first, so keep each argument order when editing.
        sessionStorage = SessionStorage(applicationContext, apiKey, userId)
        triggerStorage = TriggerStorage(applicationContext, userId, apiKey)

        // BrazeManager must exist before the geofence, message, card, feed, attribute, version,
        // request and trigger components, since each of those takes it.
        brazeManager = BrazeManager(
            applicationContext,
            userId,
            apiKey,
            sessionHandler,
            eventManager,
            configurationProvider,
            userStorage,
            deviceCacheProvider,
            locationManager,
            brazeStorage,
            eventDispatcher,
            pushDeliveryManager,
            sessionStorage
        )

        geofenceManager = BrazeGeofenceManager(
            applicationContext,
            apiKey,
            brazeManager,
            configurationProvider,
            userStorage,
            eventManager
        )
        inAppMessageManager =
            InAppMessageManager(applicationContext, brazeManager, configurationProvider)
        contentCardsManager = ContentCardsManager(
            applicationContext,
            apiKey,
            userId,
            eventManager,
            externalEventPublisher,
            userStorage,
            brazeManager
        )
        feedManager = FeedManager(
            applicationContext,
            apiKey,
            userId,
            eventManager,
            externalEventPublisher,
            userStorage,
            brazeManager
        )
        attributeStorage = AttributeStorage(applicationContext, userId, brazeManager)
        // A fixed version string goes to VersionStorage here, beside the user, key and manager.
        versionStorage =
            VersionStorage(applicationContext, userId, apiKey, brazeManager, "37.0.0")

        // request dispatcher
        val communicationBuilder = CommunicationBuilder(CommunicationConstants.DEFAULT_TIMEOUT)
        val encoder = CommunicationEncoder(communicationBuilder)
        // RequestFactory gathers the encoder and the storages a request needs. It is used only by
        // the RequestDispatcher below.
        val requestFactory = RequestFactory(
            encoder,
            eventManager,
            externalEventPublisher,
            attributeStorage,
            userStorage,
            versionStorage,
            brazeManager,
            requestUtils
        )
        sdkRequestManager = SdkRequestManager(eventManager, brazeManager)
        // DispatchListener receives this container while init is still running, before
        // triggerManager, the caches and eventRecorder are assigned.
        requestDispatcher = RequestDispatcher(
            DispatchListener(this),
            requestFactory,
            isSdkRequestRetryEnabled,
            isOfflineModeEnabled
        )

        // trigger
        triggerManager = TriggerManager(
            applicationContext, brazeManager, eventManager, externalEventPublisher,
            configurationProvider, userId, apiKey, requestDispatcher
        )

        // With an empty offline user id, UserCache and DeviceCache get null for both id and key.
        // With a non-empty id, for example when a user id was stored, both get that userId and
        // apiKey.
        if (userId == "") {
            userCache = UserCache(applicationContext, registrationDataProvider, brazeStorage, null, null)
            deviceCache = DeviceCache(applicationContext, null, null)
        } else {
            userCache = UserCache(
                applicationContext,
                registrationDataProvider,
                brazeStorage,
                userId,
                apiKey
            )
            deviceCache = DeviceCache(applicationContext, userId, apiKey)
        }

        // Apply the initial offline state to the dispatcher
        synchronized(dispatcher) {
            // The flag is set before resetDispatchState, and the same flag then picks the branch.
            // For example, isOffline = true resets the state and then calls stopDispatching. All
            // three steps run under the dispatcher's monitor, so other code that locks the same
            // object never sees them half done.
            dispatcher.isOffline = isOffline
            dispatcher.resetDispatchState()
            if (isOffline) {
                dispatcher.stopDispatching()
            } else {
                dispatcher.startDispatching()
            }
        }

        // Built last because it needs the userCache and deviceCache picked above and
        // triggerManager's triggerConfigs. It also takes most managers and storages created
        // earlier in init.
        eventRecorder = EventRecorder(
            context,
            inAppMessageManager,
            eventManager,
            brazeManager,
            getUserCache(),
            deviceCache,
            triggerManager,
            triggerManager.triggerConfigs,
            deviceCacheProvider,
            geofenceManager,
            externalEventPublisher,
            configurationProvider,
            versionStorage,
            triggerStorage,
            userStorage,
            contentCardsManager,
            pushDeliveryManager,
            feedManager
        )
    }
}
