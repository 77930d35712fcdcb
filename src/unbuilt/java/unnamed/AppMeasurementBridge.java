/*
 * Implements MeasurementApi by forwarding each call to an AppMeasurementService, mostly through
 * its event manager. Simple calls delegate directly, and app id and name come from the current app
 * info. The two property queries are blocking: they refuse to run on the analytics worker thread
 * or the main thread, then hand a task to the worker executor. That task fills an AtomicReference
 * that is read after runAsync returns. A refusal or a missing result returns an empty collection
 * rather than throwing. Ad exposure uses the boot-relative clock, while consent defaults use
 * wall-clock time.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AppMeasurementBridge extends MeasurementApi {

    public final AppMeasurementService appMeasurement;
    public final EventManager eventHandler;

    public AppMeasurementBridge(AppMeasurementService appMeasurementService) {
        // The event manager is checked for initialization once and cached, so every later call
        // that uses eventHandler assumes it is ready.
        Preconditions.checkNotNull(appMeasurementService);
        this.appMeasurement = appMeasurementService;
        EventManager eventManager = appMeasurementService.eventManager;
        AppMeasurementService.checkInitialized(eventManager);
        this.eventHandler = eventManager;
    }

    @Override // unnamed.MeasurementApi
    public final int getMaxUserProperties(String name) {
        DownloadEvent component = this.eventHandler;
        component.getClass();
        // Only the name's non-emptiness is checked; any valid name gets the same fixed limit.
        Preconditions.checkNotEmpty(name);
        ((AppMeasurementService) component.service).getClass();
        return 25;
    }

    @Override // unnamed.MeasurementApi
    public final String getAppInstanceId() {
        return (String) this.eventHandler.appInstanceId.get();
    }

    @Override // unnamed.MeasurementApi
    public final String getGmpAppId() {
        return this.eventHandler.getGmpAppId();
    }

    @Override // unnamed.MeasurementApi
    public final Map getUserProperties(String origin, String propertyName, boolean includeInternal) {
        EventManager manager = this.eventHandler;
        AppMeasurementService appMeasurementHost = (AppMeasurementService) manager.service;
        TaskExecutor taskExecutor = appMeasurementHost.workerExecutor;
        AppLogger logger = appMeasurementHost.logger;
        AppMeasurementService.checkNotNull(taskExecutor);
        // The worker-thread check runs before the main-thread check; either refusal logs a warning
        // and returns the immutable empty map, so callers must not add to the result.
        if (taskExecutor.isWorkerThread()) {
            AppMeasurementService.checkNotNull(logger);
            logger.warnings.warn("Cannot get user properties from analytics worker thread");
            return Collections.EMPTY_MAP;
        }
        if (ThreadUtils.isMainThread()) {
            AppMeasurementService.checkNotNull(logger);
            logger.warnings.warn("Cannot get user properties from main thread");
            return Collections.EMPTY_MAP;
        }
        AtomicReference atomicReference = new AtomicReference();
        TaskExecutor taskExecutor2 = appMeasurementHost.workerExecutor;
        AppMeasurementService.checkNotNull(taskExecutor2);
        // The task writes its list into atomicReference; 5000L is passed as the time limit for
        // this lookup.
        taskExecutor2.runAsync(atomicReference, 5000L, "get user properties", 
                new GetUserPropertiesTask(manager, atomicReference, origin, propertyName, includeInternal));
        List<UserPropertyValue> list = (List) atomicReference.get();
        // A null reference means the task produced no list, and this is logged as a timeout with
        // includeInternal as the logged value.
        if (list == null) {
            AppMeasurementService.checkNotNull(logger);
            logger.warnings.log(includeInternal, "Timed out waiting for handle get user properties, includeInternal");
            return Collections.EMPTY_MAP;
        }
        int size = list.size();
        // Properties whose getValue() is null are skipped, so three properties with one null value
        // yield a two-entry map even though the map was sized for three.
        ArrayMap arrayMap = new ArrayMap(size);
        for (UserPropertyValue property : list) {
            Object value = property.getValue();
            if (value != null) {
                arrayMap.put(property.name, value);
            }
        }
        return arrayMap;
    }

    @Override // unnamed.MeasurementApi
    public final void setConditionalUserProperty(String propertyName, String origin, Bundle bundle) {
        // Unlike the other methods, this one reads the event manager from the service on each call
        // and checks its initialization again.
        EventManager manager = this.appMeasurement.eventManager;
        AppMeasurementService.checkInitialized(manager);
        manager.setConditionalUserProperty(propertyName, origin, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final List getConditionalUserProperties(String origin, String propertyName) {
        EventManager manager = this.eventHandler;
        AppMeasurementService appMeasurementHost = (AppMeasurementService) manager.service;
        TaskExecutor taskExecutor = appMeasurementHost.workerExecutor;
        AppLogger logger = appMeasurementHost.logger;
        AppMeasurementService.checkNotNull(taskExecutor);
        if (taskExecutor.isWorkerThread()) {
            AppMeasurementService.checkNotNull(logger);
            logger.warnings.warn("Cannot get conditional user properties from analytics worker thread");
            // These refusals return a new, mutable empty list, unlike the immutable map returned
            // by getUserProperties.
            return new ArrayList(0);
        }
        if (ThreadUtils.isMainThread()) {
            AppMeasurementService.checkNotNull(logger);
            logger.warnings.warn("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference atomicReference = new AtomicReference();
        TaskExecutor taskExecutor2 = appMeasurementHost.workerExecutor;
        AppMeasurementService.checkNotNull(taskExecutor2);
        taskExecutor2.runAsync(atomicReference, 5000L, "get conditional user properties",
                new GetConditionalPropertiesTask(manager, atomicReference, origin, propertyName));
        List list = (List) atomicReference.get();
        if (list == null) {
            AppMeasurementService.checkNotNull(logger);
            // A missing result is logged as a timeout, and a fresh empty list is returned.
            logger.warnings.log(null, "Timed out waiting for get conditional user properties");
            return new ArrayList();
        }
        // The raw list from the task is turned into the API's result list by
        // MeasurementUtils.convertProperties.
        return MeasurementUtils.convertProperties(list);
    }

    @Override // unnamed.MeasurementApi
    public final String getAppId() {
        AppInfoProvider appInfoProvider = ((AppMeasurementService) this.eventHandler.service).appInfo;
        AppMeasurementService.checkInitialized(appInfoProvider);
        // Before app info is available, current is null and the method returns null instead of a
        // key.
        AppInfo current = appInfoProvider.current;
        if (current != null) {
            return current.key;
        }
        return null;
    }

    @Override // unnamed.MeasurementApi
    public final void logEvent(String origin, String eventName, Bundle bundle) {
        this.eventHandler.logEvent(origin, eventName, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final long generateEventId() {
        MeasurementUtils utils = this.appMeasurement.metricsStore;
        // Event ids come from the service's metrics store, which must pass checkUtils first.
        AppMeasurementService.checkUtils(utils);
        return utils.generateEventId();
    }

    @Override // unnamed.MeasurementApi
    public final String getAppName() {
        AppInfoProvider appInfoProvider = ((AppMeasurementService) this.eventHandler.service).appInfo;
        AppMeasurementService.checkInitialized(appInfoProvider);
        AppInfo current = appInfoProvider.current;
        if (current != null) {
            return current.label;
        }
        return null;
    }

    @Override // unnamed.MeasurementApi
    public final void setConsentDefault(Bundle bundle) {
        EventManager manager = this.eventHandler;
        ((AppMeasurementService) manager.service).clock.getClass();
        manager.setConsentDefault(bundle, System.currentTimeMillis());
    }

    @Override // unnamed.MeasurementApi
    public final void beginAdUnitExposure(String adUnitId) {
        AppMeasurementService appMeasurementService = this.appMeasurement;
        AdUnitTracker tracker = appMeasurementService.adExposure;
        AppMeasurementService.checkTracker(tracker);
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so the begin
        // and end times of an exposure stay comparable.
        appMeasurementService.clock.getClass();
        tracker.beginAdUnitExposure(SystemClock.elapsedRealtime(), adUnitId);
    }

    @Override // unnamed.MeasurementApi
    public final void endAdUnitExposure(String adUnitId) {
        AppMeasurementService appMeasurementService = this.appMeasurement;
        AdUnitTracker tracker = appMeasurementService.adExposure;
        AppMeasurementService.checkTracker(tracker);
        appMeasurementService.clock.getClass();
        // This must use the same clock as beginAdUnitExposure, or the tracker would compare times
        // taken from different clocks.
        tracker.endAdUnitExposure(SystemClock.elapsedRealtime(), adUnitId);
    }
}
