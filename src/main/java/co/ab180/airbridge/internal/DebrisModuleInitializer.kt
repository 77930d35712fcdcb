/*
 * Registers the dependency beans for one named SDK instance into a DebrisModule, for types such as
 * session, config and event stores, HTTP and API clients, device and install-referrer providers,
 * user and session state, the event queue and dispatcher, the web bridge and request signing. Each
 * registration pairs a class key with a factory and the named(instanceName) qualifier, so
 * initializers with different instance names can add to one module without their beans sharing a
 * key. The caller builds the initializer with the instance name and AirbridgeOption, then calls
 * defineBeans with the target module; each factory receives whichever of those two values it
 * takes.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProvider
import co.ab180.airbridge.core.collecting.deviceinfo.DeviceInfoProvider
import co.ab180.airbridge.core.collecting.installreferrer.InstallReferrerProvider
import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.core.common.di.DebrisBean
import co.ab180.airbridge.core.common.di.DebrisModule
import co.ab180.airbridge.core.common.di.DebrisModuleDefinition
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.network.HttpClient
import co.ab180.airbridge.internal.api.ApiClient
import co.ab180.airbridge.internal.collecting.DeviceInfoSource
import co.ab180.airbridge.internal.collecting.SessionStore
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.hybrid.WebBridgeHandler
import co.ab180.airbridge.internal.lifecycle.LifecycleObserver
import co.ab180.airbridge.internal.queue.EventDispatcher
import co.ab180.airbridge.internal.queue.EventQueue
import co.ab180.airbridge.internal.signature.SignatureGenerator
import co.ab180.airbridge.internal.user.ConfigStore
import co.ab180.airbridge.internal.storage.database.EventRepository
import co.ab180.airbridge.internal.user.session.DeepLinkRepository

/**
 * Holds the instance name and option only to hand them to factories and keeps no other state, so
 * calling defineBeans again appends another full set of registrations to whatever module it is
 * given.
 */
internal class DebrisModuleInitializer(
    private val instanceName: String,
    private val option: AirbridgeOption,
) {

    // Every bean is registered under a qualifier named after this instance.
    fun defineBeans(debrisModule: DebrisModule) {
        // Entries are appended to debrisModule.beans in call order; each DebrisBean is built from
        // the class object of the registered type, the factory that supplies it, and the
        // qualifier.
        debrisModule.beans.add(
            DebrisBean(
                SessionStore::class.java,
                NetworkFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // EventStorageFactory, like ApiRequestFactory and UUIDProviderFactory below, receives both
        // the instance name and the option.
        debrisModule.beans.add(
            DebrisBean(
                DeepLinkRepository::class.java,
                EventStorageFactory(instanceName, option),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // EventDatabaseFactory and PreferenceDatabaseFactory receive only the option, so the
        // instance name reaches these two registrations only through the qualifier.
        debrisModule.beans.add(
            DebrisBean(
                EventRepository::class.java,
                EventDatabaseFactory(option),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                PreferenceDatabase::class.java,
                PreferenceDatabaseFactory(option),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                ConfigStore::class.java,
                PreferenceStoreFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // HttpClientFactory is passed without a constructor call, so it is a singleton object: the
        // same factory instance backs this registration for every instance name, unlike the
        // factories built per call around it.
        debrisModule.beans.add(
            DebrisBean(
                HttpClient::class.java,
                HttpClientFactory,
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                ApiClient::class.java,
                ApiRequestFactory(instanceName, option),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                DeviceInfoSource::class.java,
                StringBeanFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // InstallReferrerProviderFactory is likewise given only the option, with the instance name
        // present just in the qualifier.
        debrisModule.beans.add(
            DebrisBean(
                InstallReferrerProvider::class.java,
                InstallReferrerProviderFactory(option),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // DeviceInfoProviderFactory is another singleton object shared by every instance's
        // registration.
        debrisModule.beans.add(
            DebrisBean(
                DeviceInfoProvider::class.java,
                DeviceInfoProviderFactory,
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                UUIDProvider::class.java,
                UUIDProviderFactory(instanceName, option),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // The UserDataManager interface is bound here under this instance's qualifier, with
        // LinkModuleFactory built from the instance name.
        debrisModule.beans.add(
            DebrisBean(
                UserDataManager::class.java,
                LinkModuleFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                UserSession::class.java,
                EventFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                AttributionTracker::class.java,
                CampaignFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                LinkResolver::class.java,
                DeeplinkFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                EventBuffer::class.java,
                AttributionFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                LifecycleObserver::class.java,
                LifecycleFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                SchedulerHolder::class.java,
                SessionFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                EventQueue::class.java,
                StorageFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                EventDispatcher::class.java,
                QueueFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                WebBridgeHandler::class.java,
                HybridFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        debrisModule.beans.add(
            DebrisBean(
                AirbridgeJavascriptInterface::class.java,
                JavascriptInterfaceFactory(instanceName),
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)

        // SignatureFactory is also passed as a singleton object rather than constructed with
        // arguments, and this is the last registration the method makes.
        debrisModule.beans.add(
            DebrisBean(
                SignatureGenerator::class.java,
                SignatureFactory,
                named(instanceName),
            )
        )
        DebrisModuleDefinition(debrisModule)
    }
}
