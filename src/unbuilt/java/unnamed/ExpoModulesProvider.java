/*
 * Supplies the native module registry with fixed data: a list of package instances, a map of
 * module classes and a single service class. The package list and module map are built once when
 * the class initializes, and the same objects are returned on every call. The packages are
 * therefore shared instances for the life of the process rather than created per caller. Every
 * module class maps to null, so the map carries class membership and no per-module value.
 */
package unnamed;

import expo.modules.adapters.react.ReactAdapterPackage;
import expo.modules.constants.ConstantsService;
import expo.modules.core.BasePackage;
import expo.modules.kotlin.edgeToEdge.EdgeToEdgePackage;
import expo.modules.kotlin.services.Service;
import expo.modules.logbox.ExpoLogBoxPackage;
import expo.modules.notifications.NotificationsPackage;
import expo.modules.notifications.badge.BadgeModule;
import expo.modules.notifications.notifications.background.ExpoBackgroundNotificationTasksModule;
import expo.modules.notifications.notifications.categories.ExpoNotificationCategoriesModule;
import expo.modules.notifications.notifications.channels.AndroidXNotificationsChannelsProvider;
import expo.modules.notifications.notifications.channels.NotificationChannelGroupManagerModule;
import expo.modules.notifications.notifications.channels.NotificationChannelManagerModule;
import expo.modules.notifications.notifications.emitting.NotificationsEmitter;
import expo.modules.notifications.notifications.handling.NotificationsHandler;
import expo.modules.notifications.notifications.presentation.ExpoNotificationPresentationModule;
import expo.modules.notifications.notifications.scheduling.NotificationScheduler;
import expo.modules.notifications.permissions.NotificationPermissionsModule;
import expo.modules.notifications.serverregistration.ServerRegistrationModule;
import expo.modules.notifications.tokens.PushTokenModule;
import expo.modules.notifications.topics.TopicSubscriptionModule;
import expo.modules.updates.UpdatesModule;
import expo.modules.updates.UpdatesPackage;

import io.sentry.react.expo.SentryExpoPackage;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Holds the list of generated packages and the map of registered module classes.
 */
public final class ExpoModulesProvider implements ModuleListProvider {

    public static final ProviderCompanion Companion = new ProviderCompanion();

    /**
     * Instances are created during class initialization, so an exception from any package
     * constructor surfaces as a class initialization error the first time this class is used.
     */
    public static final java.util.List<ModulePackage> PACKAGE_LIST = BaseMessage.listOf(new ModulePackage[]{
            new ExpoLogBoxPackage(),
            new SentryExpoPackage(),
            new ReactAdapterPackage(),
            new BasePackage(),
            new EdgeToEdgePackage(),
            new NotificationsPackage(),
            new UpdatesPackage()
    });

    /**
     * The keys are the module classes and every value is null. A lookup returns null both for a
     * listed class and for an unlisted one, so callers must check key membership to tell them
     * apart.
     */
    public static final Map MODULES_MAP = MapFactory.mapOf(
    new Pair(FirstListedModule.class, null),
    new Pair(SecondListedModule.class, null),
    new Pair(ThirdListedModule.class, null),
    new Pair(FourthListedModule.class, null),
    new Pair(FifthListedModule.class, null),
    new Pair(SixthListedModule.class, null),
    new Pair(SeventhListedModule.class, null),
    new Pair(EighthListedModule.class, null),
    new Pair(NinthListedModule.class, null),
    new Pair(TenthListedModule.class, null),
    new Pair(EleventhListedModule.class, null),
    new Pair(TwelfthListedModule.class, null),
    new Pair(BadgeModule.class, null),
    new Pair(ExpoBackgroundNotificationTasksModule.class, null),
    new Pair(ExpoNotificationCategoriesModule.class, null),
    new Pair(NotificationChannelGroupManagerModule.class, null),
    new Pair(NotificationChannelManagerModule.class, null),
    new Pair(NotificationsEmitter.class, null),
    new Pair(NotificationsHandler.class, null),
    new Pair(NotificationPermissionsModule.class, null),
    new Pair(ExpoNotificationPresentationModule.class, null),
    new Pair(NotificationScheduler.class, null),
    new Pair(ServerRegistrationModule.class, null),
    new Pair(PushTokenModule.class, null),
    new Pair(TopicSubscriptionModule.class, null),
    new Pair(AndroidXNotificationsChannelsProvider.class, null),
    new Pair(UpdatesModule.class, null));


    /**
     * Static, so it can be called without an instance; it returns the same list object on every
     * call.
     */
    public static final List<ModulePackage> getPackageList() {
        Companion.getClass();
        return PACKAGE_LIST;
    }

    @Override
    public Map<Class<? extends NativeModuleBase>, String> getModulesMap() {
        return MODULES_MAP;
    }

    @Override
    public List<Class<? extends Service>> getServices() {
        // Returns a one-element list whose only service is ConstantsService.
        return BaseMessage.listOfOne(ConstantsService.class);
    }
}
