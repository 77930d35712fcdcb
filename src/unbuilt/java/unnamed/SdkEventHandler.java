/*
 * Routes SDK events to changes in shared SdkManager state. Each SdkEventHandler is built with one
 * eventType. onEvent casts its payload to the class that branch expects, then drives the manager's
 * requestDelegate, dispatcher, storage objects and atomic flags. Branches coordinate through those
 * flags: configReady, set in case 9, gates the refreshes in case 1, and deferredRequestPending
 * with deferredRequest are set in case 12 and consumed, together with deferredClearPending, by
 * cases 6 and 11. Case 18 hands off to syncContentCards, which rebuilds the card list under
 * cardStorage's lock and publishes a snapshot only after releasing it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ContextHolder so an event source can hold it and call onEvent; an instance serves
 * exactly one event kind, chosen at construction, and keeps no state beyond its two final fields.
 */
public final class SdkEventHandler implements ContextHolder {
    /**
     * Selects the switch branch in onEvent: 0 to 17 and 19 pick inline handlers, 18 picks
     * syncContentCards, and any other value falls to the default branch, which expects a bo.app.pi
     * payload.
     */
    public final int eventType;
    /**
     * Shared target of every branch; all mutable state touched by onEvent lives here, so handlers
     * of different eventType bound to the same manager see each other's flag changes.
     */
    public final SdkManager sdkManager;

    /**
     * Stores the arguments without checks; a null sdkManager only fails when onEvent first
     * dereferences it.
     */
    public SdkEventHandler(SdkManager sdkManager, int eventType) {
        this.eventType = eventType;
        this.sdkManager = sdkManager;
    }

    /**
     * Casts object without an instanceof check, so a payload of the wrong class throws
     * ClassCastException. In most branches getClass() on the cast value throws
     * NullPointerException for a null payload before any state changes, while case 4 skips a null
     * Throwable instead. Every branch returns, so no case falls through.
     */
    @Override
    public final void onEvent(Object object) {
        switch (eventType) {
            case 0: {
                SdkManager sdkManager = this.sdkManager;
                bo.app.z2 deliveryRequest = sdkManager.requestDelegate;
                bo.app.xg sessionSealedEvent = (bo.app.xg) object;
                sessionSealedEvent.getClass();
                bo.app.ka deliveryEvent = null;
                bo.app.ug sealedSession = sessionSealedEvent.a;
                // bo.app.e2.g.a may return null; only a non-null result gets sealedSession.a
                // applied and is handed to the delivery request, while the refresh, log and a(0L)
                // steps below run either way.
                bo.app.ka deliveryEventA = bo.app.e2.g.a(sealedSession.c());
                if (deliveryEventA != null) {
                    ((bo.app.e2) deliveryEventA).a(sealedSession.a);
                    deliveryEvent = deliveryEventA;
                }
                if (deliveryEvent != null) {
                    deliveryRequest.a(deliveryEvent);
                }
                SdkInstance.provider.getInstance(sdkManager.context).refresh();
                ErrorReporter.log(sdkManager, null, null, false, new ErrorMessages(16), 7);
                // a(0L) comes last, after the derived event, if any, has already been handed to
                // the same delivery request.
                deliveryRequest.a(0L);
                return;
            }
            case 1: {
                SdkManager sdkManager2 = this.sdkManager;
                bo.app.rg refreshEvent = (bo.app.rg) object;
                refreshEvent.getClass();
                bo.app.pg refreshConfig = refreshEvent.a;
                LoggerHolder loggerHolder = sdkManager2.loggerHolder;
                LogLevel logLevel = LogLevel.I;
                refreshConfig.getClass();
                // Flag i is read once and drives both the logged status and whether the logger
                // re-applies its stored context, so the two always agree.
                boolean shouldApply = refreshConfig.i;
                ErrorReporter.log(loggerHolder, null, null, false, new StatusMessages(shouldApply, 3), 7);
                if (shouldApply) {
                    // getClass() throws if the logger holds no context, before applyContext is
                    // reached.
                    Context context = loggerHolder.context;
                    context.getClass();
                    loggerHolder.applyContext(context);
                }
                ErrorReporter.log(loggerHolder, null, null, false, new LogMessages(8), 7);
                // Only a non-negative g replaces minimumLogLevel: g = 3 sets it to 3 and logs
                // through IntervalTask at level I, while g = -1 keeps the current level and skips
                // that log.
                int i = refreshConfig.g;
                if (i >= 0) {
                    loggerHolder.minimumLogLevel = i;
                    ErrorReporter.log(loggerHolder, logLevel, null, false, new IntervalTask(7, loggerHolder), 6);
                }
                // The listener receives every refresh config, whether or not configReady is
                // already set.
                loggerHolder.configListener.a(refreshConfig);
                // Refresh calls wait for configReady, which only case 9 sets; before that, a
                // config refresh just updates logging and the listener. Each flag below (j, m, n,
                // s, F, y) triggers its own refresh independently, so one event can start several.
                if (sdkManager2.configReady.get()) {
                    if (refreshConfig.j) {
                        sdkManager2.refreshTriggers();
                    }
                    if (refreshConfig.m) {
                        sdkManager2.refreshFeatureFlags();
                    }
                    if (refreshConfig.n) {
                        sdkManager2.refreshContentCards();
                    }
                    if (refreshConfig.s) {
                        sdkManager2.refreshGeofences();
                    }
                    if (refreshConfig.F) {
                        sdkManager2.refreshBanners();
                    }
                    if (refreshConfig.y) {
                        sdkManager2.refreshUserSettings();
                    }
                }
                return;
            }
            case 2: {
                SdkManager sdkManager3 = this.sdkManager;
                bo.app.e dispatchEvent = (bo.app.e) object;
                dispatchEvent.getClass();
                List list = dispatchEvent.a;
                bo.app.p0 cardStorage = sdkManager3.cardStorage;
                list.getClass();
                // list.getClass() above rejects a null list before it reaches cardStorage.j.a.
                cardStorage.j.a(list);
                return;
            }
            case 3: {
                SdkManager sdkManager4 = this.sdkManager;
                ((bo.app.i9) object).getClass();
                // Exceptions from the delegate are caught and logged at error level, so they never
                // propagate back to the event source.
                try {
                    sdkManager4.requestDelegate.a(bo.app.e3.DUST_INITIATED);
                } catch (Exception e) {
                    ErrorReporter.log(sdkManager4, LogLevel.E, e, false, new ErrorMessages(10), 4);
                }
                return;
            }
            case 4: {
                SdkManager sdkManager5 = this.sdkManager;
                Throwable th = (Throwable) object;
                // A null Throwable is ignored rather than rejected; a non-null one goes to the
                // delegate with true, and any exception from that call is logged instead of
                // thrown.
                if (th != null) {
                    try {
                        sdkManager5.requestDelegate.a(th, true);
                    } catch (Exception e2) {
                        ErrorReporter.log(sdkManager5, LogLevel.E, e2, false, new ErrorMessages(5), 4);
                    }
                }
                return;
            }
            case 5: {
                SdkManager sdkManager6 = this.sdkManager;
                bo.app.ga feedEvent = (bo.app.ga) object;
                feedEvent.getClass();
                List list2 = feedEvent.a;
                LoggerHolder loggerHolder2 = sdkManager6.loggerHolder;
                // A null list throws here, before the warning is logged.
                list2.getClass();
                new ArrayList(list2);
                ErrorReporter.log(loggerHolder2, LogLevel.W, null, false, new LogMessages(7), 6);
                return;
            }
            case 6: {
                SdkManager sdkManager7 = this.sdkManager;
                bo.app.wi userStorage = sdkManager7.userStorage;
                bo.app.e6 eventStorage = sdkManager7.eventStorage;
                bo.app.w6 dispatchFailedEvent = (bo.app.w6) object;
                dispatchFailedEvent.getClass();
                bo.app.pa dispatchRequest = dispatchFailedEvent.a;
                // Every dispatch request is treated as a bo.app.d3 to read j, so a request of
                // another class throws ClassCastException. A non-null j goes to eventStorage.a
                // with false, where case 7 passes true for the same field.
                bo.app.c6 deliveryEventBase = ((bo.app.d3) dispatchRequest).j;
                if (deliveryEventBase != null) {
                    eventStorage.a((Object) deliveryEventBase, false);
                }
                // Only bo.app.q5 requests have the l, n and o fields handled below; other requests
                // go straight to the bo.app.ce check.
                if (dispatchRequest instanceof bo.app.q5) {
                    bo.app.q5 triggerRequest = (bo.app.q5) dispatchRequest;
                    // When l.b() holds, deferred work is released. compareAndSet(true, false) lets
                    // only one thread consume each flag, so a concurrent case 11 cannot dispatch
                    // the same bo.app.zc or bo.app.ud twice.
                    if (triggerRequest.l.b()) {
                        AtomicBoolean atomicBoolean = sdkManager7.deferredClearPending;
                        bo.app.ji actionCacheHolder = sdkManager7.dispatcher;
                        if (atomicBoolean.compareAndSet(true, false)) {
                            actionCacheHolder.h(new bo.app.zc());
                        }
                        synchronized (sdkManager7.deferredRequestPending) {
                            if (sdkManager7.deferredRequestPending.compareAndSet(true, false)) {
                                // deferredRequest is read only after winning the flag and cleared
                                // after dispatch; if it is null, the flag is still consumed and
                                // nothing is dispatched.
                                bo.app.ci contentCardsEventHolder = sdkManager7.deferredRequest;
                                if (contentCardsEventHolder != null) {
                                    actionCacheHolder.h(new bo.app.ud(contentCardsEventHolder.a, contentCardsEventHolder.b));
                                    sdkManager7.deferredRequest = null;
                                }
                            }
                        }
                        // Runs whenever l.b() holds, whether or not either deferred flag was set.
                        sdkManager7.requestDelegate.a(true);
                    }
                    bo.app.ed pushDeliveryRequest = triggerRequest.n;
                    if (pushDeliveryRequest != null) {
                        // The push request goes to userStorage.a with false; case 7 passes true
                        // for the same request.
                        userStorage.a((Object) pushDeliveryRequest, false);
                        JSONObject pushAttributes = pushDeliveryRequest.a;
                        bo.app.h5 keyRegistry = ConfigKey.registry;
                        // Only push attributes containing a push_token key trigger userStorage.j()
                        // and eventStorage.e(), the same pair case 15 calls on reset.
                        if (pushAttributes.has("push_token")) {
                            userStorage.j();
                            eventStorage.e();
                        }
                    }
                    // Each event in the set is republished separately as a one-element bo.app.t6
                    // with ADD_BRAZE_EVENTS, so three events produce three publishes. The cast
                    // treats eventSet.a as a LinkedHashSet, so publishes follow its insertion
                    // order.
                    bo.app.f2 eventSet = triggerRequest.o;
                    if (eventSet != null) {
                        Iterator<bo.app.ka> it = ((LinkedHashSet<bo.app.ka>) eventSet.a).iterator();
                        while (it.hasNext()) {
                            bo.app.ka nextEvent = it.next();
                            EventPublisher eventPublisher = sdkManager7.eventPublisher;
                            Class<bo.app.t6> cls = bo.app.t6.class;
                            List listW = Lists.of(nextEvent);
                            eventPublisher.publish(cls, new bo.app.t6(bo.app.s6.ADD_BRAZE_EVENTS, listW, null, null, 12));
                        }
                    }
                    // serverConfig.R() runs whenever l.c is non-null, independently of l.b().
                    if (triggerRequest.l.c != null) {
                        sdkManager7.serverConfig.R();
                    }
                }
                // Checked after and apart from the bo.app.q5 branch; here requestResultHandler.b
                // receives the request's l, where case 7 calls a.
                if (dispatchRequest instanceof bo.app.ce) {
                    sdkManager7.requestResultHandler.b(((bo.app.ce) dispatchRequest).l);
                    return;
                }
                return;
            }
            case 7: {
                SdkManager parsed = this.sdkManager;
                bo.app.x6 networkRequestListener = (bo.app.x6) object;
                LogLevel logLevel2 = LogLevel.E;
                // list3 is the fallback used below whenever a delivery event resolves to nothing.
                List list3 = NoAnnotations.EMPTY;
                networkRequestListener.getClass();
                bo.app.pa dispatchRequest2 = networkRequestListener.a;
                bo.app.c6 deliveryEventBase2 = ((bo.app.d3) dispatchRequest2).j;
                if (deliveryEventBase2 != null) {
                    // Same j field as case 6, but eventStorage.a receives true.
                    parsed.eventStorage.a((Object) deliveryEventBase2, true);
                }
                if (dispatchRequest2 instanceof bo.app.q5) {
                    bo.app.q5 triggerRequest2 = (bo.app.q5) dispatchRequest2;
                    bo.app.ed pushDeliveryRequest2 = triggerRequest2.n;
                    if (pushDeliveryRequest2 != null) {
                        parsed.userStorage.a((Object) pushDeliveryRequest2, true);
                    }
                    bo.app.f2 eventSet2 = triggerRequest2.o;
                    if (eventSet2 != null) {
                        // The whole event set goes to eventSink first; the per-event lookups below
                        // then publish cached items for each event.
                        parsed.eventSink.a(eventSet2.a);
                        bo.app.i actionCache = parsed.actionCache;
                        Collection deliveryEvents = eventSet2.a;
                        // actionCache.c works as a stop flag. It is checked before the loop, after
                        // each lookup and before each publish, so once it reads true nothing
                        // further is published.
                        if (!actionCache.c.get()) {
                            for (bo.app.ka deliveryEventA2 : (Collection<bo.app.ka>) deliveryEvents) {
                                // A cached bo.app.z9 keyed by the event's d is removed from
                                // actionCache.b, so each one is published at most once; the
                                // storage lookup runs only on a miss.
                                bo.app.z9 baseEventA = (bo.app.z9) actionCache.b.remove(((bo.app.e2) deliveryEventA2).d);
                                List listC = baseEventA != null ? Lists.of(baseEventA) : null;
                                if (listC == null) {
                                    // With no storageHolder, listC stays null and is replaced by
                                    // list3 below.
                                    StorageHolder storageHolder = actionCache.d;
                                    if (storageHolder != null) {
                                        bo.app.zi flushedBannerLookup = storageHolder.bannerLookup;
                                        // The ordinal of the event's a picks the lookup: 9 uses
                                        // CLICK, 10 and 11 use IMPRESSION, 12 uses DISMISS, and 30
                                        // to 33 read ids from the event's JSON b; any other
                                        // ordinal yields list3.
                                        int i2 = ((bo.app.e2) deliveryEventA2).a.ordinal();
                                        // Event kinds that carry an id are resolved against the cached items
                                        lookup:
                                        switch (i2) {
                                            case 9:
                                                listC = storageHolder.eventsFor(deliveryEventA2, bo.app.v4.CLICK);
                                                break;
                                            case 10:
                                            case 11:
                                                listC = storageHolder.eventsFor(deliveryEventA2, bo.app.v4.IMPRESSION);
                                                break;
                                            case 12:
                                                listC = storageHolder.eventsFor(deliveryEventA2, bo.app.v4.DISMISS);
                                                break;
                                            default:
                                                // break lookup leaves both switches with listC set.
                                                // A plain break in cases 30, 32 and 33 leaves only
                                                // this inner switch and falls into the list3
                                                // assignment that marks a miss.
                                                switch (i2) {
                                                    case 30: {
                                                        // Needs a non-empty fid and a flag returned by
                                                        // featureFlagLookup; optString gives an empty string
                                                        // for a missing key, so both kinds of miss end in
                                                        // list3.
                                                        String strOptString = ((bo.app.e2) deliveryEventA2).b.optString("fid");
                                                        strOptString.getClass();
                                                        if (strOptString.length() != 0) {
                                                            FeatureFlag featureFlag = (FeatureFlag) storageHolder.featureFlagLookup.invoke(strOptString);
                                                            if (featureFlag != null) {
                                                                listC = Lists.of(new bo.app.y9(new FlagTask(featureFlag, 2)));
                                                                break lookup;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 31: {
                                                        // Case 31 always breaks out with a list, possibly
                                                        // empty. A missing ids array leaves list3 as the
                                                        // source, empty strings are skipped, and ids with no
                                                        // cached card are dropped. For example, ids ["x",
                                                        // "", "y"] with only y found yields one bo.app.w9.
                                                        JSONArray jSONArrayOptJSONArray = ((bo.app.e2) deliveryEventA2).b.optJSONArray("ids");
                                                        Iterable iterableC = list3;
                                                        if (jSONArrayOptJSONArray != null) {
                                                            ListBuilder arrayListL = Lists.newBuilder();
                                                            int length = jSONArrayOptJSONArray.length();
                                                            for (int i3 = 0; i3 < length; i3++) {
                                                                String strOptString2 = jSONArrayOptJSONArray.optString(i3);
                                                                strOptString2.getClass();
                                                                if (strOptString2.length() > 0) {
                                                                    arrayListL.add(strOptString2);
                                                                }
                                                            }
                                                            iterableC = Lists.build(arrayListL);
                                                        }
                                                        ArrayList arrayList = new ArrayList();
                                                        listC = arrayList;
                                                        for (Object obj : iterableC) {
                                                            String str = (String) obj;
                                                            ContentCard foundCard = (ContentCard) flushedBannerLookup.invoke(str);
                                                            if (foundCard != null) {
                                                                arrayList.add(new bo.app.w9(new BannerTask(foundCard, 2)));
                                                            }
                                                        }
                                                        break lookup;
                                                    }
                                                    case 32: {
                                                        String strOptString3 = ((bo.app.e2) deliveryEventA2).b.optString("id");
                                                        strOptString3.getClass();
                                                        if (strOptString3.length() != 0) {
                                                            ContentCard contentCard = (ContentCard) flushedBannerLookup.invoke(strOptString3);
                                                            if (contentCard != null) {
                                                                // An empty bid becomes null before it is passed to
                                                                // BannerIdTask, so a missing key and an empty value
                                                                // are treated alike.
                                                                String strOptString4 = ((bo.app.e2) deliveryEventA2).b.optString("bid");
                                                                if (strOptString4.length() == 0) {
                                                                    strOptString4 = null;
                                                                }
                                                                listC = Lists.of(new bo.app.w9(new BannerIdTask(contentCard, strOptString4, 2)));
                                                                break lookup;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 33: {
                                                        String strOptString5 = ((bo.app.e2) deliveryEventA2).b.optString("id");
                                                        strOptString5.getClass();
                                                        if (strOptString5.length() != 0) {
                                                            ContentCard contentCard2 = (ContentCard) flushedBannerLookup.invoke(strOptString5);
                                                            if (contentCard2 != null) {
                                                                listC = Lists.of(new bo.app.w9(new DismissTask(contentCard2, 2)));
                                                                break lookup;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    default:
                                                        break;
                                                }
                                                // Reached only when case 30, 32 or 33 misses, or
                                                // when the ordinal matches none of the listed cases.
                                                listC = list3;
                                                break;
                                        }
                                    }
                                    // Replaces any null left by the branches above, so the publish
                                    // loop always iterates a list.
                                    if (listC == null) {
                                        listC = list3;
                                    }
                                }
                                // If the stop flag turned true during the lookup, all remaining
                                // delivery events are abandoned, not just this one.
                                if (actionCache.c.get()) {
                                    break;
                                }
                                Iterator it2 = listC.iterator();
                                while (it2.hasNext()) {
                                    bo.app.z9 baseEvent = (bo.app.z9) it2.next();
                                    if (!actionCache.c.get()) {
                                        // Each item class has its own publish channel: bo.app.x9
                                        // goes to CacheEvent, bo.app.w9 to BannerEvent and
                                        // bo.app.y9 to FeatureFlagsEventData. Any other subclass
                                        // calls WhenBranches.noMatch() and returns from onEvent,
                                        // which also skips the l.b(), metadata, serverConfig and
                                        // bo.app.ce steps below.
                                        if (baseEvent instanceof bo.app.x9) {
                                            ((EventPublisher) actionCache.a).publish(CacheEvent.class, ((bo.app.x9) baseEvent).a);
                                        } else if (baseEvent instanceof bo.app.w9) {
                                            ((EventPublisher) actionCache.a).publish(BannerEvent.class, ((bo.app.w9) baseEvent).a);
                                        } else if (baseEvent instanceof bo.app.y9) {
                                            ((EventPublisher) actionCache.a).publish(FeatureFlagsEventData.class, ((bo.app.y9) baseEvent).a);
                                        } else {
                                            WhenBranches.noMatch();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Unlike case 6, l.b() here only calls requestDelegate.a(false) and consumes
                    // no deferred flags.
                    if (triggerRequest2.l.b()) {
                        parsed.requestDelegate.a(false);
                    }
                    // The enum set p is stored under SDK_METADATA as a JSON list of its keys; a
                    // null p leaves the stored value untouched.
                    EnumSet enumSet = triggerRequest2.p;
                    if (enumSet != null) {
                        KeyValueStore metadataStore = parsed.metadataHolder.a;
                        ConfigKey metadataKey = ConfigKey.SDK_METADATA;
                        List metadataList = CollectionUtils.toList(EnumSets.toKeys(enumSet));
                        try {
                            JsonEncoding encoding = JsonEncoding.INSTANCE;
                            String encoded;
                            // An encoding failure is logged and replaced by an empty JSON literal,
                            // "{}" for a Map or "[]" otherwise, so some value is still written.
                            try {
                                JsonFormat format = JsonFormat.DEFAULT;
                                format.getClass();
                                encoded = format.encode(new ListEncoder(ElementEncoder.INSTANCE, 0), metadataList);
                            } catch (Exception e5) {
                                ErrorReporter.log(encoding, logLevel2, e5, false, JsonMessages.ENCODE_FAILED, 4);
                                encoded = metadataList instanceof Map ? "{}" : "[]";
                            }
                            metadataStore.writeData(metadataKey, encoded);
                        } catch (Exception e6) {
                            // Store write failures are logged with the store's TAG and swallowed,
                            // so the serverConfig and bo.app.ce steps still run.
                            KeyValueStore.Companion.getClass();
                            ErrorReporter.logWithTag(KeyValueStore.TAG, logLevel2, e6, false, new StoreMessages(metadataKey, 3), 8);
                        }
                    }
                    if (triggerRequest2.l.c != null) {
                        parsed.serverConfig.R();
                    }
                }
                // Calls requestResultHandler.a, where case 6 calls b for the same kind of request.
                if (dispatchRequest2 instanceof bo.app.ce) {
                    parsed.requestResultHandler.a(((bo.app.ce) dispatchRequest2).l);
                    return;
                }
                return;
            }
            case 8: {
                SdkManager sdkManager8 = this.sdkManager;
                bo.app.bc bannerRequest = (bo.app.bc) object;
                bannerRequest.getClass();
                bo.app.gb gate = bannerRequest.a;
                bo.app.jb contentCardId = bannerRequest.b;
                DataKey dataKey = bannerRequest.c;
                String str2 = bannerRequest.d;
                // The throttle check, the publish and the a(contentCardId, now) record all happen
                // inside one synchronized block on eventThrottle. Two threads with the same id
                // therefore cannot both pass the check before either records its time.
                synchronized (sdkManager8.eventThrottle) {
                    if (((bo.app.ni) sdkManager8.eventThrottle).a(contentCardId)) {
                        bo.app.ya triggerData = sdkManager8.triggerData;
                        BannerRecord bannerRecord = new BannerRecord(gate, contentCardId, dataKey, str2);
                        ((EventPublisher) triggerData).publish(BannerRecord.class, bannerRecord);
                        bo.app.ib bannerGateHolder = sdkManager8.eventThrottle;
                        // now is read after publishing, and dispatcher.b reads the clock again, so
                        // the two timestamps can differ slightly.
                        long now = TimeUtils.now();
                        ((bo.app.ni) bannerGateHolder).a(contentCardId, now);
                        sdkManager8.dispatcher.b(TimeUtils.now());
                    } else {
                        // A rejected id is only logged; nothing is published or recorded.
                        ErrorReporter.log(sdkManager8, null, null, false, new BannerMessages(contentCardId, 0), 7);
                    }
                }
                return;
            }
            case 9: {
                SdkManager sdkManager9 = this.sdkManager;
                ((bo.app.yg) object).getClass();
                ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(17), 7);
                // configReady is set before the refreshes, so case 1 events handled from now on
                // run their own refreshes. Each serverConfig check below gates one refresh and
                // logs a distinct message when off, so the six decisions are independent.
                sdkManager9.configReady.set(true);
                bo.app.sg requestContext = sdkManager9.serverConfig;
                if (requestContext.I()) {
                    sdkManager9.refreshTriggers();
                } else {
                    ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(18), 7);
                }
                if (requestContext.L()) {
                    sdkManager9.refreshFeatureFlags();
                } else {
                    ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(19), 7);
                }
                if (requestContext.P()) {
                    sdkManager9.refreshContentCards();
                } else {
                    ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(20), 7);
                }
                if (requestContext.J()) {
                    sdkManager9.refreshGeofences();
                } else {
                    ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(21), 7);
                }
                if (requestContext.d()) {
                    sdkManager9.refreshBanners();
                } else {
                    ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(22), 7);
                }
                if (requestContext.Q()) {
                    sdkManager9.refreshUserSettings();
                    return;
                } else {
                    ErrorReporter.log(sdkManager9, null, null, false, new ConfigStatusMessages(23), 7);
                    return;
                }
            }
            case 10: {
                SdkManager sdkManager10 = this.sdkManager;
                bo.app.s4 configPair = (bo.app.s4) object;
                configPair.getClass();
                // Acts only when a.j is true and b.j is false, then calls syncOptions.a(); for
                // example, both true, or a.j false, does nothing.
                if (configPair.a.j && !configPair.b.j) {
                    ErrorReporter.log(sdkManager10, null, null, false, new ErrorMessages(17), 7);
                    sdkManager10.syncOptions.a();
                }
                return;
            }
            case 11: {
                SdkManager sdkManager11 = this.sdkManager;
                bo.app.ri actionBatch = (bo.app.ri) object;
                actionBatch.getClass();
                List list4 = actionBatch.a;
                bo.app.ti batchTarget = actionBatch.b;
                List list5 = actionBatch.c;
                bo.app.ji actionCacheHolder2 = sdkManager11.dispatcher;
                // The batch is applied before deferred work is released, so the bo.app.zc and
                // bo.app.ud dispatches reach the dispatcher after it; flag consumption matches
                // case 6.
                actionCacheHolder2.a(list4, batchTarget, list5);
                if (sdkManager11.deferredClearPending.compareAndSet(true, false)) {
                    actionCacheHolder2.h(new bo.app.zc());
                }
                synchronized (sdkManager11.deferredRequestPending) {
                    if (sdkManager11.deferredRequestPending.compareAndSet(true, false)) {
                        bo.app.ci contentCardsEventHolder2 = sdkManager11.deferredRequest;
                        if (contentCardsEventHolder2 != null) {
                            actionCacheHolder2.h(new bo.app.ud(contentCardsEventHolder2.a, contentCardsEventHolder2.b));
                            sdkManager11.deferredRequest = null;
                        }
                    }
                }
                return;
            }
            case 12: {
                SdkManager sdkManager12 = this.sdkManager;
                bo.app.ci contentCardsEventHolder3 = (bo.app.ci) object;
                contentCardsEventHolder3.getClass();
                // Stores the request for later release by case 6 or 11. A second case 12 event
                // before release overwrites deferredRequest, so only the latest is dispatched.
                synchronized (sdkManager12.deferredRequestPending) {
                    sdkManager12.deferredRequest = contentCardsEventHolder3;
                    sdkManager12.deferredRequestPending.set(true);
                }
                ErrorReporter.log(sdkManager12, LogLevel.I, null, false, new ErrorMessages(9), 6);
                bo.app.z2 deliveryRequest2 = sdkManager12.requestDelegate;
                // b is set to TRUE before the bo.app.cd is passed to bo.app.ma.a together with the
                // delegate.
                bo.app.cd syncFlag = new bo.app.cd();
                syncFlag.b = Boolean.TRUE;
                bo.app.ma.a(deliveryRequest2, syncFlag, 2);
                return;
            }
            case 13: {
                SdkManager sdkManager13 = this.sdkManager;
                bo.app.ei contentCardCommand = (bo.app.ei) object;
                contentCardCommand.getClass();
                bo.app.vb contentCardUpdate = contentCardCommand.a;
                // Passes the update straight to the dispatcher without touching any shared flag.
                sdkManager13.dispatcher.h(contentCardUpdate);
                return;
            }
            case 14: {
                SdkManager sdkManager14 = this.sdkManager;
                ((bo.app.qc) object).getClass();
                // requestDelegate.a(true) runs before flushPending, the same order case 15 ends
                // with.
                sdkManager14.requestDelegate.a(true);
                sdkManager14.flushPending();
                return;
            }
            case 15: {
                SdkManager sdkManager15 = this.sdkManager;
                bo.app.vg resetEvent = (bo.app.vg) object;
                resetEvent.getClass();
                ErrorReporter.log(sdkManager15, null, null, false, new ErrorMessages(1), 7);
                bo.app.z2 deliveryRequest3 = sdkManager15.requestDelegate;
                // Clears the five requested flags, so later refresh calls are not treated as
                // already requested.
                sdkManager15.triggersRequested.set(false);
                sdkManager15.featureFlagsRequested.set(false);
                sdkManager15.contentCardsRequested.set(false);
                sdkManager15.geofencesRequested.set(false);
                sdkManager15.bannersRequested.set(false);
                sdkManager15.sdkClient.f();
                // Same pattern as case 0: an event derived from resetEvent.a.a is updated and
                // queued only if bo.app.e2.g.a returns non-null.
                bo.app.ka deliveryEventA2 = bo.app.e2.g.a(resetEvent.a.a);
                if (deliveryEventA2 != null) {
                    bo.app.wg uuidJsonValue = resetEvent.a.a;
                    ((bo.app.e2) deliveryEventA2).a(uuidJsonValue);
                }
                bo.app.ka deliveryEvent2 = deliveryEventA2;
                if (deliveryEvent2 != null) {
                    deliveryRequest3.a(deliveryEvent2);
                }
                // The reset steps follow the queued event in a fixed order: a(true), then
                // userStorage.j() and eventStorage.e(), then the log and a(0L).
                deliveryRequest3.a(true);
                sdkManager15.userStorage.j();
                sdkManager15.eventStorage.e();
                ErrorReporter.log(sdkManager15, null, null, false, new ErrorMessages(16), 7);
                deliveryRequest3.a(0L);
                // Geofence work is scheduled through SdkInstance.execute only when automatic
                // geofence requests are enabled; otherwise only a log line is written.
                if (sdkManager15.configurationProvider.isAutomaticGeofenceRequestsEnabled()) {
                    ErrorReporter.log(sdkManager15, null, null, false, new ErrorMessages(2), 7);
                    Context context2 = sdkManager15.context;
                    SdkInstance sdkInstance = SdkInstance.provider.getInstance(context2);
                    SdkInstance.execute(sdkInstance, new NoOpTask(27), new SdkTask(sdkInstance, 4), 14);
                } else {
                    ErrorReporter.log(sdkManager15, null, null, false, new ErrorMessages(3), 7);
                }
                // Stored feature flag impressions and cardStorage are cleared before the final
                // flushPending.
                sdkManager15.flagStorage.e.clearData(ConfigKey.FEATURE_FLAGS_IMPRESSIONS_MAP);
                sdkManager15.cardStorage.i();
                sdkManager15.flushPending();
                return;
            }
            case 16: {
                SdkManager sdkManager16 = this.sdkManager;
                bo.app.p9 serverRequest = (bo.app.p9) object;
                serverRequest.getClass();
                JSONArray jSONArray = serverRequest.a;
                bo.app.e3 refreshType = serverRequest.b;
                bo.app.o9 contextStorage = sdkManager16.flagStorage;
                // contextStorage.a builds the processor from the JSON array before the refresh
                // type is mapped.
                TriggerProcessor triggerProcessorA = contextStorage.a(jSONArray);
                bo.app.ya triggerData2 = sdkManager16.triggerData;
                refreshType.getClass();
                // Maps the refresh type's ordinal to a result code: 0, 1 and 3 give 1, 2 keeps the
                // initial 2, and any other ordinal calls noMatch and returns without publishing.
                // For example, ordinal 3 publishes with 1.
                int iOrdinal = refreshType.ordinal();
                int i4 = 2;
                if (iOrdinal != 0 && iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        if (iOrdinal == 3) {
                            i4 = 1;
                        } else {
                            WhenBranches.noMatch();
                            return;
                        }
                    }
                } else {
                    i4 = 1;
                }
                // A missing LAST_REFRESH_IN_SECONDS reads as 0L; it is published together with the
                // processor's flags in the TriggerResult.
                Long l = (Long) contextStorage.e.readData(ConfigKey.LAST_REFRESH_IN_SECONDS, 0L);
                l.getClass();
                bo.app.o4.a(triggerData2, triggerProcessorA, TriggerProcessor.class, new TriggerResult(new TriggerState(triggerProcessorA.flags, l), i4), FeatureFlagsEventData.class);
                return;
            }
            case 17: {
                SdkManager sdkManager17 = this.sdkManager;
                bo.app.hh syncCommand = (bo.app.hh) object;
                syncCommand.getClass();
                // Sends the command with false; exceptions are logged at error level instead of
                // propagating.
                try {
                    sdkManager17.requestDelegate.a(syncCommand, false);
                } catch (Exception e3) {
                    ErrorReporter.log(sdkManager17, LogLevel.E, e3, false, new ErrorMessages(4), 4);
                }
                return;
            }
            case 18:
                syncContentCards(object);
                return;
            case 19: {
                SdkManager sdkManager18 = this.sdkManager;
                ((bo.app.t4) object).getClass();
                try {
                    bo.app.z2 deliveryRequest4 = sdkManager18.requestDelegate;
                    bo.app.c5 syncOptions = sdkManager18.syncOptions;
                    // Reads f and g from syncOptions at call time and sends them with
                    // DUST_INITIATED, the type case 3 sends on its own.
                    deliveryRequest4.a(syncOptions.f, syncOptions.g, bo.app.e3.DUST_INITIATED);
                } catch (Exception e4) {
                    ErrorReporter.log(sdkManager18, LogLevel.E, e4, false, new ErrorMessages(13), 4);
                }
                return;
            }
            // Any eventType not handled above lands here, so an unexpected value throws
            // ClassCastException unless its payload is a bo.app.pi.
            default: {
                SdkManager sdkManager19 = this.sdkManager;
                bo.app.pi pendingEvent = (bo.app.pi) object;
                pendingEvent.getClass();
                bo.app.gb bannerEvent = pendingEvent.a;
                bo.app.jb bannerGate = pendingEvent.b;
                sdkManager19.dispatcher.a(bannerEvent, bannerGate);
                return;
            }
        }
    }

    /**
     * Merges a card sync response into cardStorage.g while holding cardStorage.h, then publishes a
     * snapshot outside the lock. Server cards are parsed from the JSON values. Unpinned ones are
     * merged with the existing unpinned cards through cardStorage.k, pinned ones are appended, and
     * expired ones are dropped. Ids returned by cardStorage.k.a(list2, l) remove the matching
     * existing unpinned cards before the final combine.
     */
    private final void syncContentCards(Object obj) {
        bo.app.q0 syncResponse = (bo.app.q0) obj;
        syncResponse.getClass();
        SdkManager sdkManager = this.sdkManager;
        bo.app.p0 cardStorage = sdkManager.cardStorage;
        JSONObject jSONObject = syncResponse.a;
        Long l = syncResponse.b;
        List list = syncResponse.c;
        List list2 = syncResponse.d;
        // A null JSON object or a null list c throws here, before the lock is taken; d may be
        // null.
        jSONObject.getClass();
        list.getClass();
        // All reads and the replacement of cardStorage.g run between lock and the finally unlock,
        // so an exception mid-merge still releases the lock and leaves g unchanged if the
        // assignment was not reached.
        ReentrantLock reentrantLock = cardStorage.h;
        reentrantLock.lock();
        CardSnapshot cardSnapshot;
        try {
            Iterable iterable = cardStorage.g;
            // Captures the cards before the merge, keyed by id, for the bo.app.m0.a comparison at
            // the end; capacity is never below 16, and a duplicate id keeps the last card in the
            // first position.
            LinkedHashMap linkedHashMap = new LinkedHashMap(Math.max(MapCapacity.of(Iterables.collectionSizeOrDefault(iterable, 10)), 16));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                linkedHashMap.put(((ContentCard) next).id, next);
            }
            ContentCard.factory.getClass();
            ArrayList arrayList = new ArrayList();
            Iterator<String> itKeys = jSONObject.keys();
            itKeys.getClass();
            while (itKeys.hasNext()) {
                // Cards come from the object's values, not its keys, and a value for which the
                // factory returns null is dropped.
                ContentCard contentCardA = ContentCard.factory.a(jSONObject.optJSONObject(itKeys.next()));
                if (contentCardA != null) {
                    arrayList.add(contentCardA);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                // Pinned server cards bypass the cache merge and are appended after its result, so
                // they follow the merged unpinned cards.
                if (((ContentCard) next2).pinned) {
                    arrayList2.add(next2);
                } else {
                    arrayList3.add(next2);
                }
            }
            bo.app.x cardCache = cardStorage.k;
            Iterable iterable2 = cardStorage.g;
            // Only existing unpinned cards are offered to the merge, mirroring the split of server
            // cards.
            ArrayList arrayList4 = new ArrayList();
            Iterator it3 = iterable2.iterator();
            while (it3.hasNext()) {
                Object next3 = it3.next();
                if (!((ContentCard) next3).pinned) {
                    arrayList4.add(next3);
                }
            }
            List listZ0 = CollectionUtils.plus(cardCache.a(arrayList3, l, list, arrayList4), arrayList2);
            ArrayList arrayList5 = new ArrayList();
            Iterator it4 = listZ0.iterator();
            while (it4.hasNext()) {
                Object next4 = it4.next();
                // Expiry is checked after the merge, so an expired pinned card is dropped as well.
                if (!((ContentCard) next4).isExpired()) {
                    arrayList5.add(next4);
                }
            }
            // Keyed by id: if the merged list and the pinned list share an id, the later pinned
            // card replaces the value but keeps the earlier card's position.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(Math.max(MapCapacity.of(Iterables.collectionSizeOrDefault(arrayList5, 10)), 16));
            for (Object obj2 : arrayList5) {
                linkedHashMap2.put(((ContentCard) obj2).id, obj2);
            }
            Iterable iterable3 = cardStorage.g;
            ArrayList arrayList6 = new ArrayList();
            Iterator it5 = iterable3.iterator();
            while (it5.hasNext()) {
                Object next5 = it5.next();
                if (!((ContentCard) next5).isExpired()) {
                    arrayList6.add(next5);
                }
            }
            bo.app.x cardCache2 = cardStorage.k;
            // Without a list d, every key of the response object is used instead; for example,
            // keys a and b give [a, b].
            if (list2 == null) {
                ListBuilder arrayList7 = Lists.newBuilder();
                Iterator<String> itKeys2 = jSONObject.keys();
                itKeys2.getClass();
                while (itKeys2.hasNext()) {
                    String next6 = itKeys2.next();
                    next6.getClass();
                    arrayList7.add(next6);
                }
                list2 = Lists.build(arrayList7);
            }
            // The returned ids form setQ0; an existing non-expired card survives into arrayList8
            // only if it is pinned or its id is not in that set.
            List listA = cardCache2.a(list2, l);
            Set setQ0 = CollectionUtils.toSet(listA);
            ArrayList arrayList8 = new ArrayList();
            Iterator it6 = arrayList6.iterator();
            while (it6.hasNext()) {
                Object next7 = it6.next();
                ContentCard contentCard2 = (ContentCard) next7;
                if (contentCard2.pinned || !setQ0.contains(contentCard2.id)) {
                    arrayList8.add(next7);
                }
            }
            // g becomes the values of a nested combine. The inner cardStorage.a takes the
            // surviving existing cards and bo.app.p0.a of the new map, the old non-expired cards
            // and the removed ids. The outer call combines the new map with that result's a and
            // listA.
            cardStorage.g = CollectionUtils.toList(cardStorage.a(linkedHashMap2, cardStorage.a(arrayList8, bo.app.p0.a(linkedHashMap2, arrayList6, setQ0)).a, listA).values());
            // The removed ids are persisted asynchronously on the data store scope only when the
            // response carries l and the list is non-empty.
            if (l != null) {
                StorageScopeHolder storageScopeHolder = cardStorage.f;
                List listM0 = CollectionUtils.toList(listA);
                long jLongValue = l.longValue();
                storageScopeHolder.getClass();
                if (!listM0.isEmpty()) {
                    Coroutines.launch(storageScopeHolder.getDataStoreScope$android_sdk_base().getCoroutineContext(), new bo.app.f0(storageScopeHolder, listM0, jLongValue, null));
                }
            }
            // After h(), the new g is keyed by id again so it can be compared with the map
            // captured before the merge.
            cardStorage.h();
            Iterable iterable4 = cardStorage.g;
            LinkedHashMap linkedHashMap3 = new LinkedHashMap(Math.max(MapCapacity.of(Iterables.collectionSizeOrDefault(iterable4, 10)), 16));
            Iterator it7 = iterable4.iterator();
            while (it7.hasNext()) {
                Object next8 = it7.next();
                linkedHashMap3.put(((ContentCard) next8).id, next8);
            }
            cardStorage.a(bo.app.m0.a(linkedHashMap, linkedHashMap3));
            // The snapshot is built while the lock is still held, so it matches the g just
            // written.
            cardSnapshot = new CardSnapshot(cardStorage.a());
        } finally {
            reentrantLock.unlock();
        }
        // Publishing happens after unlock, so listeners run without holding cardStorage.h.
        bo.app.ya triggerData = sdkManager.triggerData;
        bo.app.e3 deliveryType = syncResponse.e;
        deliveryType.getClass();
        int i = 1;
        // Same mapping as case 16: ordinals 0, 1 and 3 publish 1, ordinal 2 publishes 2, and
        // anything else calls noMatch and returns without publishing, after g has already been
        // updated.
        switch (deliveryType.ordinal()) {
            case 0:
            case 1:
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 1;
                break;
            default:
                WhenBranches.noMatch();
                return;
        }
        // LAST_REFRESH_IN_SECONDS reads as 0L when nothing is stored and is passed along with the
        // snapshot and the mapped code.
        Object data = cardStorage.f.readData(ConfigKey.LAST_REFRESH_IN_SECONDS, 0L);
        data.getClass();
        SyncLogger.publish(triggerData, cardSnapshot, i, (Long) data);
    }
}
