/*
 * One object stands in for many unrelated callbacks: it stores an owner reference, a value
 * reference and an integer type, and each interface method casts the two references to the types
 * it needs before working on them or handing them to a static or instance method. Most methods
 * ignore type. apply2, invoke and create switch on it, and unknown values fall into each switch's
 * default branch. The same instance can therefore serve as a task continuation, a listener, a
 * factory or a billing callback, depending on which interface the caller uses it through. Passing
 * references of the wrong type surfaces as a ClassCastException only when the method runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.devsupport.interfaces.PackagerStatusCallback;
import com.facebook.react.runtime.BridgelessAtomicRef;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.facebook.react.runtime.internal.bolts.TaskCompletionSource;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class SwitchCallback implements ViewIndexingTrigger.OnShakeListener, TaskContinuation, SuccessHandler, ThrowingFunction, ListenerEvent, IterationFinishedEvent, ExtractorFactory, InstanceFactory, PlatformServiceClient.CompletedListener, PurchasesResponseListener, IWebViewClientStateListener, ConsumerAction, FileDownloadTask.Callback, Receiver, BridgelessAtomicRef.Provider, TracingStateListener, PackagerStatusCallback, CompletionListener {
    /**
     * Selects the branch inside apply2, invoke and create. The constructor with the ignored long
     * always sets 15, and 15 reaches the default branch of all three switches.
     */
    public final int type;
    /**
     * Both references are untyped. The meaning of each is fixed by whichever interface method is
     * invoked, so one instance is only useful through the interface it was built for.
     */
    public final Object ownerRef;
    public final Object valueRef;

    @Override
    public void accept(Object arg) {
        // The listener gets the dispatcher's source index and period id, plus the stored request
        // info, as an aborted-request notification.
        EventDispatcher owner = (EventDispatcher) ownerRef;
        RequestInfo value = (RequestInfo) valueRef;

        ((NetworkEventListener)arg).onRequestAborted(owner.sourceIndex, (PeriodIdentifier)owner.periodId, value);
    }

    @Override
    public Object apply(Object arg) {
        EventStore owner = (EventStore) ownerRef;
        EventQuery value = (EventQuery) valueRef;

        SQLiteDatabase db = (SQLiteDatabase)arg;

        // maxEvents caps the combined result across all sources, not each source separately.
        QueryLimit queryLimit = owner.limits;
        ArrayList events = owner.loadEvents(db, value, queryLimit.maxEvents);
        // Fill the remaining capacity with events from the other sources
        for (EventSource eventSource : EventSource.values()) {
            if (eventSource != value.source) {
                // Only the unused capacity is requested. With maxEvents 100 and 60 rows from the
                // queried source, the next source is asked for 40; once the list reaches 100 the
                // loop stops.
                int num = queryLimit.maxEvents - events.size();
                if (num <= 0) {
                    break;
                }
                // The same query is reused with only its source swapped, so the other filters
                // still apply to the top-up rows.
                events.addAll(owner.loadEvents(db, value.withSource(eventSource), num));
            }
        }
        HashMap metaDataMap = new HashMap();
        // Builds a literal id list from the loaded events. Ids 3, 7 and 9 produce "event_id IN
        // (3,7,9)", with commas only between entries.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((EventRecord) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // One query fetches metadata for every loaded event at once rather than one query per
        // event.
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id, and each event's metadata set is created the first
                // time its id appears. Both sides box the long id, so the later containsKey lookup
                // matches.
                Set metaDataSet = (Set) metaDataMap.get(eventId);
                if (metaDataSet == null) {
                    metaDataSet = new HashSet();
                    metaDataMap.put(eventId, metaDataSet);
                }
                metaDataSet.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so a failure while reading rows still releases it.
            cursor.close();
        }
        // Rebuild each event that has stored metadata
        ListIterator iter = events.listIterator();
        while (iter.hasNext()) {
            EventRecord eventRecord = (EventRecord) iter.next();
            long eventId = eventRecord.id;
            // Events with no metadata rows keep their original record.
            if (metaDataMap.containsKey(eventId)) {
                EventBuilder builder = eventRecord.event.toBuilder();
                Set<EventMetadata> set2 = (Set<EventMetadata>) metaDataMap.get(eventId);
                for (EventMetadata metaData : set2) {
                    builder.addMetadata(metaData.name, metaData.value);
                }
                // set replaces the element in place, so the returned list keeps the load order:
                // queried source first, then the others.
                iter.set(new EventRecord(eventId, eventRecord.query, builder.build()));
            }
        }

        return events;
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        // The listener receives the stored value together with an event set built from the flags
        // and the owner's subject.
        ConfigHolder owner = (ConfigHolder) ownerRef;
        ActivityHolder value = (ActivityHolder) valueRef;

        ((Listener)obj).onEvents(value, new EventSet(flags, owner.subject));
    }

    @Override
    public Object apply2(TaskResult t) {
        switch (type) {
            default: {

                // Removes the pending entry for this key and passes the task through unchanged.
                // The registry object itself is the lock, so removal cannot interleave with other
                // synchronized access to the map.
                PendingRequestRegistry owner = (PendingRequestRegistry) ownerRef;
                String k = (String) valueRef;
                synchronized (owner) {
                    ((RequestMap) (owner.pendingRequests)).remove(k);
                }
            }
            return t;
            case 3: {
                // Hands the incoming task to fetchIfNeeded with a zero argument and the stored
                // map, and returns whatever that produces.
                return ((ConfigFetcher)ownerRef).fetchIfNeeded(t, 0L, (HashMap) valueRef);
            }
            case 4: {
                TaskResult task = t;
                ConfigFetcher owner = (ConfigFetcher) ownerRef;
                Date date = (Date) valueRef;
                // The outcome is recorded in the store's preferences under its lock. Success
                // writes -1 together with the fetch time, a throttling failure writes 2 and any
                // other failure writes 1.
                if (task.isSuccessful()) {
                    FetchMetadataStore fetchedConfigsCache = (FetchMetadataStore) owner.metadataStore;
                    synchronized (fetchedConfigsCache.lock) {
                        fetchedConfigsCache.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task that reports no exception leaves the stored status untouched.
                    if (exception != null) {
                        if (exception instanceof FetchThrottledException) {
                            FetchMetadataStore fetchedConfigsCache = (FetchMetadataStore) owner.metadataStore;
                            synchronized (fetchedConfigsCache.lock) {
                                fetchedConfigsCache.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            FetchMetadataStore fetchedConfigsCache = (FetchMetadataStore) owner.metadataStore;
                            synchronized (fetchedConfigsCache.lock) {
                                fetchedConfigsCache.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
            }
            return t;
            case 5: {
                RealtimeConnection owner = (RealtimeConnection) ownerRef;
                // Resolves a connection task. On HTTP 200 it resets the retry budget, clears
                // backoff and starts auto-fetch on the open connection. Any failure, including an
                // unsuccessful task rethrown as IOException, is routed through the catch and
                // finally blocks.
                PendingTask task = (PendingTask) valueRef;
                InputStream inputStream = null;
                InputStream errorStream = null;
                ClockSource clock = owner.clock;
                Integer responseCode = null;
                try {
                    if (task.isSuccessful()) {
                        owner.connection = (HttpURLConnection) task.getResult();
                        inputStream = owner.connection.getInputStream();
                        errorStream = owner.connection.getErrorStream();
                        responseCode = owner.connection.getResponseCode();
                        if (responseCode == 200) {
                            synchronized (owner) {
                                owner.retriesRemaining = 8;
                            }
                            // A successful connection clears any backoff accumulated by earlier
                            // failures.
                            owner.backoffStore.setBackoff(0, FetchMetadataStore.NO_BACKOFF_TIME);
                            owner.autoFetch = owner.createAutoFetch(owner.connection);
                            owner.autoFetch.start();
                        }
                    } else {
                        throw new IOException(task.getException());
                    }
                }
                catch (IOException e) {
                    // In the background the retry budget is reset and no log line is written. In
                    // the foreground the exception is only logged, and the retry decision is left
                    // to the finally block.
                    if (owner.inBackground) {
                        synchronized (owner) {
                            owner.retriesRemaining = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    }
                } finally {
                    // Streams are closed and connectionInProgress is cleared on every path, so
                    // another connection attempt can start later.
                    owner.closeStreams(inputStream, errorStream);
                    synchronized (owner) {
                        owner.connectionInProgress = false;
                    }
                    // A failed connection is retried unless running in the background or the status is not retryable
                    boolean connectionFailed = !(owner.inBackground || (responseCode != null && !RealtimeConnection.isRetryable(responseCode)));
                    if (connectionFailed) {
                        clock.getClass();
                        owner.recordFailedAttempt(new Date(System.currentTimeMillis()));
                    }
                    // A 200 also reschedules, because the open stream is handed to auto-fetch and
                    // this method still clears the connection below.
                    if (connectionFailed || (responseCode != null && responseCode == 200)) {
                        owner.retryLater();
                    } else if (responseCode != null) {
                        String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        // For 403 the generic message is replaced by one parsed from the
                        // connection's error stream.
                        if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            errorMessage = RealtimeConnection.parseForbiddenMessage(owner.connection.getErrorStream());
                        }
                        NetworkException networkException = new NetworkException(responseCode, 0, errorMessage);
                        owner.propagateError(networkException);
                    }
                }
                // Both fields are cleared after every attempt, whatever its outcome.
                owner.connection = null;
                owner.autoFetch = null;
                return CompletedTasks.of(null);
            }
        }
    }

    /**
     * The long argument is never read. The type is fixed at 15, which takes the default branch
     * everywhere.
     */
    public SwitchCallback(EventContext context, Object value, long ignored) {
        this.type = 15;
        this.ownerRef = context;
        this.valueRef = value;
    }

    @Override
    public void completed(Bundle bundle) {
        // Forwards the stored handler, the stored request and the received bundle to
        // GetTokenLoginMethodHandler.a.
        GetTokenLoginMethodHandler.a((GetTokenLoginMethodHandler)ownerRef, (LoginClient.Request)valueRef, bundle);
    }

    @Override
    public Extractor[] createExtractors() {
        ExtractorProvider owner = (ExtractorProvider) ownerRef;
        Format format = (Format) valueRef;
        // Always returns exactly one extractor. If the owner's parser factory supports the format,
        // a parsing extractor wraps a newly created parser; otherwise the format is wrapped
        // directly.
        return new Extractor[]{owner.parserFactory.supports(format) ? new ParsingExtractor(owner.parserFactory.createParser(format), null) : new ExtractorWrapper(format)};
    }

    @Override
    public void receive(Payload payload) {
        Receiver owner = (Receiver) ownerRef;
        Receiver next = (Receiver) valueRef;

        // Fans the payload out to the owner first and then to next. If the owner throws, next
        // never receives it.
        owner.receive(payload);
        next.receive(payload);
    }

    @Override
    public Object get() {
        ReactHostImpl owner = (ReactHostImpl) ownerRef;
        String name = (String) valueRef;

        // Resolves the value lazily through ReactHostImpl.f using the stored host and name.
        return ReactHostImpl.f(owner, name);
    }

    @Override
    public void invoke(Object listener) {
        Object value = this.valueRef;
        EventContext owner = (EventContext) ownerRef;

        // Types 7 to 14 each cast the value to a specific update type and call the matching
        // listener method. Any other type, including 15, delivers the raw value through onEvent.
        switch (this.type) {
            default: {
                ((Listener)listener).onEvent(owner, value);
                return;
            }
            case 7: {
                StatusUpdate event = (StatusUpdate) value;
                ((Listener)listener).onStatusUpdate(owner, event);
                return;
            }
            case 8: {
                ItemUpdate event = (ItemUpdate) value;
                ((Listener)listener).onItemUpdate(owner, event);
                return;
            }
            case 9: {
                ParametersUpdate event = (ParametersUpdate) value;
                ((Listener)listener).onParametersUpdate(owner, event);
                return;
            }
            case 10: {
                PositionUpdate event = (PositionUpdate) value;
                ((Listener)listener).onPositionUpdate(owner, event);
                return;
            }
            case 11: {
                DecoderUpdate event = (DecoderUpdate) value;
                ((Listener)listener).onDecoderUpdate(owner, event);
                return;
            }
            case 12: {
                TracksUpdate event = (TracksUpdate) value;
                ((Listener)listener).onTracksUpdate(owner, event);
                return;
            }
            case 13: {
                Exception event = (Exception) value;
                ((Listener)listener).onError(owner, event);
                return;
            }
            case 14: {
                SizeUpdate event = (SizeUpdate) value;
                ((Listener)listener).onSizeUpdate(owner, event);
                int width = event.width;
                return;
            }
        }
    }

    @Override
    public void onComplete(File folder) {
        // Passes the stored handler and model, together with the downloaded folder, to the
        // companion method.
        ModelManager.TaskHandler.Companion.a((ModelManager.TaskHandler)ownerRef, (Model)valueRef, folder);
    }

    @Override
    public void onPackagerStatusFetched(boolean packagerIsRunning) {
        // Forwards the packager status with the stored host and completion source.
        ReactHostImpl.l((ReactHostImpl)ownerRef, (TaskCompletionSource)valueRef, packagerIsRunning);
    }

    @Override
    public void onPageFinished() {
        // Forwards the stored view and listener once the page finishes loading.
        InAppMessageHtmlBaseView.f((InAppMessageHtmlBaseView) ownerRef, (IWebViewClientStateListener) valueRef);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
        PurchaseQueryHandler owner = (PurchaseQueryHandler) ownerRef;
        String str = (String) valueRef;

        // Calling getClass on a null argument throws NullPointerException, so both arguments must
        // be non-null before any work is done.
        billingResult.getClass();
        purchaseList.getClass();

        // Only response code 0 resolves; every other code rejects with an error built from the
        // billing result.
        if (billingResult.getResponseCode() == 0) {
            ArrayList mappedPurchases = new ArrayList<>(CollectionSizes.sizeOrDefault(purchaseList, 10));
            Iterator purchasesIter = purchaseList.iterator();
            // Each purchase is converted using the stored string. When the iterator is exhausted
            // the whole list resolves at once, so an empty purchase list resolves with an empty
            // result.
            while(true) {
                if (!purchasesIter.hasNext()) {
                    PurchaseQueryHandler.resolve(owner, mappedPurchases);
                    return;
                }

                Object next = purchasesIter.next();
                Purchase it = (Purchase)next;

                it.getClass();

                mappedPurchases.add(PurchaseMapper.toRecord(((Purchase)next), str, null));
            }
        }
        // Rejection never touches the purchase list.
        PurchaseQueryHandler.reject(owner, BillingErrors.fromResult(billingResult));
    }

    @Override
    public void onShake() {
        // The shake event carries no data, so the stored settings and string are the only inputs.
        CodelessManager.b((FetchedAppSettings) ownerRef, (String) valueRef);
    }

    @Override
    public void onStateChanged(TracingState state, boolean fromTimeStamp) {
        // Forwards the tracing state change with the stored host and inspector target.
        ReactHostImpl.v((ReactHostImpl)ownerRef, (ReactHostInspectorTarget)valueRef, state, fromTimeStamp);
    }

    /**
     * The task's result is ignored, so the stored intent is reported as handled whether the task
     * succeeded or failed.
     */
    @Override
    public void onComplete(TaskResult task) {
        ((IntentCallback)this.ownerRef).onIntentHandled((Intent)valueRef);
    }

    @Override
    public PendingTask afterSuccess(Object arg) {
        ConfigCache owner = (ConfigCache) ownerRef;
        ConfigSnapshot templates = (ConfigSnapshot) valueRef;

        Void _void = (Void) arg;

        // The cached task is replaced under the owner's lock, and later reads see the same
        // snapshot that is returned here. The Void argument is not used.
        synchronized (owner) {
            owner.cachedTask = CompletedTasks.of(templates);
        }
        return CompletedTasks.of(templates);
    }

    @Override
    public Object create(DependencyContainer sp) {
        switch (this.type) {
            default: {

                String libraryName = (String) valueRef;
                LibraryVersionExtractor libraryEntry = (LibraryVersionExtractor)ownerRef;

                // The container must provide a Context. libraryVersion stays empty when no branch
                // below finds a value.
                Context context = (Context) sp.get(Context.class);
                String libraryVersion = "";

                // Kind 20 reports the target SDK and kind 21 the minimum SDK. Kind 22 reports a
                // form factor and every other kind reports the installer package after
                // transformation by FirebaseCommonRegistrar.a.
                switch (libraryEntry.kind) {
                    case 20: {
                        ApplicationInfo applicationInfo4 = context.getApplicationInfo();
                        if (applicationInfo4 != null) {
                            libraryVersion = String.valueOf(applicationInfo4.targetSdkVersion);
                        }
                    }
                    break;
                    case 21: {
                        ApplicationInfo applicationInfo3 = context.getApplicationInfo();
                        if (applicationInfo3 != null) {
                            libraryVersion = String.valueOf(applicationInfo3.minSdkVersion);
                        }
                    }
                    break;
                    case 22: {
                        // The checks run in order, so a device reporting both the television and
                        // watch features is labelled "tv". The embedded feature is only queried on
                        // SDK 26 or later.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            libraryVersion = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            libraryVersion = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            libraryVersion = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            libraryVersion = "embedded";
                        }

                    }
                    break;
                    default: {
                        String installingPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // With no installer recorded the version stays empty rather than null.
                        if (installingPackageName != null) {
                            libraryVersion = FirebaseCommonRegistrar.a(installingPackageName);
                        }

                    }
                    break;
                }
                return new LibraryVersion(libraryName, libraryVersion);
            }
            case 1: {
                TracedFactory owner = (TracedFactory) ownerRef;
                String value = (String) valueRef;

                try {
                    // The trace section is named after the stored string. finally ends it even
                    // when the delegate throws, so sections stay balanced.
                    Trace.beginSection(value);
                    return owner.delegate.create(sp);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * The two general constructors differ only in parameter order. The type passed in decides
     * which branch of apply2, invoke or create runs.
     */
    public SwitchCallback(Object ownerRef, Object valueRef, int type) {
        this.type = type;
        this.ownerRef = ownerRef;
        this.valueRef = valueRef;
    }

    public SwitchCallback(String valueRef, Object ownerRef, int type) {
        this.type = type;
        this.valueRef = valueRef;
        this.ownerRef = ownerRef;
    }

}
