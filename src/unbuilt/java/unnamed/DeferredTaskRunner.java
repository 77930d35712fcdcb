/*
 * Wraps one of many deferred callbacks as a Runnable. The constructor stores a numeric task id and
 * three untyped arguments, and run() switches on the id, casts the three arguments to the types
 * that branch expects and does the work. Ids 0 to 28 each have their own branch, and any other id
 * falls through to the trace-recording default. Nothing is checked when the object is built, so an
 * argument of the wrong type fails with a ClassCastException only when run() executes. All four
 * fields are final, so an instance can be posted to an executor or handler and run later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.window.SurfaceSyncGroup;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV8Plus;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelayProducer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.devsupport.PausedInDebuggerOverlayDialogManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;
import com.google.firebase.perf.session.SessionManager;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class DeferredTaskRunner implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * negatives included, runs the default trace-recording branch.
     */
    public final int taskId;
    /**
     * The three argument slots have no fixed type. Each branch casts them differently, so callers
     * must pass exactly the objects that branch expects, in its order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTaskRunner(final int taskId, final Object first, final Object second, final Object third) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Object audioDispatcher = this.first;
                TrackFormat format = (TrackFormat) this.second;
                DecoderReuseResult reuseResult = (DecoderReuseResult) this.third;
                // Takes the listener from the audio dispatcher and asks the player's analytics
                // collector for the current event time. The same time is used both as the send
                // time and inside the input-format event built from the track format and the
                // decoder reuse result.
                PlayerComponentListener componentListener = (PlayerComponentListener) ((AudioEventDispatcher) audioDispatcher).listener;
                int sdkInt = DeviceInfo.sdkInt;
                PlaybackAnalyticsCollector analyticsCollector = componentListener.player.analyticsCollector;
                PlaybackEventTime eventTime = analyticsCollector.currentEventTime();
                analyticsCollector.sendEvent(eventTime, 1009, new InputFormatEvent(eventTime, format, reuseResult, 1));
                break;
            case 1:
                PersonalizationListener personalizationListener = (PersonalizationListener) this.first;
                String parameterKey = (String) this.second;
                ConfigSnapshot configSnapshot = (ConfigSnapshot) this.third;
                ArmPersonalization personalization = personalizationListener.personalization;
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((LazyProvider) personalization.analyticsProvider).get();
                // Each missing piece ends the branch silently: no analytics logger, empty
                // personalization metadata, empty config values, no metadata entry for this
                // parameter key, or an empty choice id.
                if (analyticsLogger == null) {
                    return;
                }

                JSONObject metadata = configSnapshot.personalizationMetadata;
                if (metadata.length() < 1) {
                    return;
                }

                JSONObject configValues = configSnapshot.configValues;
                if (configValues.length() < 1) {
                    return;
                }

                JSONObject armMetadata = metadata.optJSONObject(parameterKey);
                if (armMetadata == null) {
                    return;
                }

                String choiceId = armMetadata.optString("choiceId");
                if (choiceId.isEmpty()) {
                    return;
                }

                // Each choice is logged only once per parameter
                synchronized((Map) personalization.loggedChoiceIds) {
                    // Only the latest choice id per parameter is remembered. A repeat of the same
                    // id is skipped, while a different id overwrites the entry and is logged
                    // again. The check and the put share one lock, so two threads cannot both log
                    // the same choice.
                    if (choiceId.equals(((Map) personalization.loggedChoiceIds).get(parameterKey))) {
                        return;
                    }

                    ((Map) personalization.loggedChoiceIds).put(parameterKey, choiceId);
                }

                Bundle assignmentParams = ProtoListUtil.bundleOf("", parameterKey);
                assignmentParams.putString("arm_value", configValues.optString(parameterKey));
                assignmentParams.putString("personalization_id", armMetadata.optString("personalizationId"));
                // armIndex falls back to -1 when the metadata entry has no such key.
                assignmentParams.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                assignmentParams.putString("group", armMetadata.optString("group"));
                AnalyticsLoggerImpl loggerImpl = (AnalyticsLoggerImpl) analyticsLogger;
                loggerImpl.logEvent("", "personalization_assignment", assignmentParams);
                // A second event, carrying only the choice id under _fpid, is logged after the
                // assignment event.
                Bundle fpidParams = new Bundle();
                fpidParams.putString("_fpid", choiceId);
                loggerImpl.logEvent("", "", fpidParams);
                break;
            case 2:
                CrashReporterCore crashCore = (CrashReporterCore) this.first;
                String attributeKey = (String) this.second;
                String attributeValue = (String) this.third;
                CrashController controller = crashCore.controller;
                // getClass() here only forces a NullPointerException when the controller is null,
                // before the key store is touched.
                controller.getClass();

                try {
                    // Stores the attribute in the controller's custom key store. An
                    // IllegalArgumentException from that store is the only failure handled here.
                    KeyValueStore customKeys = (KeyValueStore) controller.userMetadata.customKeys;
                    customKeys.setKey(attributeKey, attributeValue);
                    return;
                } catch (IllegalArgumentException keyError) {
                    Context appContext = controller.context;
                    // Debuggable builds rethrow instead of ignoring
                    if (appContext != null && (appContext.getApplicationInfo().flags & 2) != 0) {
                        throw keyError;
                    }

                    // Non-debuggable builds log the problem and drop the attribute, so the caller
                    // never sees the exception.
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable)null);
                    return;
                }
            case 3:
                CustomTabLoginMethodHandler customTabHandler = (CustomTabLoginMethodHandler) this.first;
                // Ids 3, 8, 12 to 15, 19, 20, 23 and 25 to 27 only forward their three arguments,
                // cast, to a static method of the named class.
                CustomTabLoginMethodHandler.a(customTabHandler, (LoginClient.Request) this.second, (Bundle) this.third);
                break;
            case 4:
                CallbackDispatcher responseDispatcher = (CallbackDispatcher) this.first;
                HttpCallback responseCallback = (HttpCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                HttpCall call = (HttpCall) responseDispatcher.call;
                // Cancellation is checked again when the callback runs. A call canceled after its
                // response arrived therefore reports failure with an IOException("Canceled")
                // instead of delivering the response.
                if (call.delegate.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, response);
                }
                break;
            case 5:
                CallbackDispatcher failureDispatcher = (CallbackDispatcher) this.first;
                HttpCallback failureCallback = (HttpCallback) this.second;
                Throwable failure = (Throwable) this.third;
                // Passes the original throwable to the callback unchanged, with the dispatcher's
                // call as the call argument.
                failureCallback.onFailure((HttpCall) failureDispatcher.call, failure);
                break;
            case 6:
                ViewGroup container = (ViewGroup) this.first;
                View animatedView = (View) this.second;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) this.third;
                container.getClass();
                // endViewTransition on the container runs before the call made through the third
                // argument.
                container.endViewTransition(animatedView);
                animationInfo.c.a.c(animationInfo);
                break;
            case 7:
                androidx.fragment.app.e0 firstOperation = (androidx.fragment.app.e0) this.first;
                androidx.fragment.app.e0 lastOperation = (androidx.fragment.app.e0) this.second;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.third;
                androidx.fragment.app.Fragment firstFragment = firstOperation.c;
                androidx.fragment.app.Fragment lastFragment = lastOperation.c;
                boolean isPop = transitionInfo.o;
                TransitionHelper transitionHelper = TransitionHelpers.platform;
                firstFragment.getClass();
                lastFragment.getClass();
                // isPop from the transition info decides which fragment is asked for its enter
                // transition callback: the last operation's when popping, the first operation's
                // otherwise.
                if (isPop) {
                    lastFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                break;
            case 8:
                DelayProducer.a((DelayProducer) this.first, (Consumer) this.second, (ProducerContext) this.third);
                break;
            case 9:
                ErrorEvent errorEvent = (ErrorEvent) this.first;
                ErrorListener errorListener = (ErrorListener) this.second;
                Exception error = (Exception) this.third;
                errorListener.onError(errorEvent.source, errorEvent.detail, error);
                break;
            case 10:
                EmojiLoaderTask loaderTask = (EmojiLoaderTask) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.third;

                try {
                    FontConfig fontConfig = BaseMessage.createFontConfig((Context) loaderTask.context);
                    // With no font config the branch throws, and the catch below turns that into
                    // an onFailed call.
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    FontMetadataLoader metadataLoader = (FontMetadataLoader) (MetadataLoader) fontConfig.loader;
                    // The executor is assigned to the metadata loader under the loader's own lock,
                    // before load is called.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = loadExecutor;
                    }

                    ((MetadataLoader) fontConfig.loader).load(new LoaderCallback(loadCallback, loadExecutor));
                } catch (Throwable loadError) {
                    // Any failure, the missing-config case included, goes to the callback and
                    // shuts the executor down. On success the executor keeps running and is passed
                    // on inside the LoaderCallback.
                    loadCallback.onFailed(loadError);
                    loadExecutor.shutdown();
                }
                break;
            case 11:
                IntentHandlingService intentService = (IntentHandlingService) this.first;
                Intent intent = (Intent) this.second;
                CompletionSource completion = (CompletionSource) this.third;

                try {
                    intentService.handleIntent(intent);
                    return;
                } finally {
                    // The completion source gets a null result whether handleIntent returns or
                    // throws, so anything waiting on it is released either way. An exception from
                    // handleIntent still propagates out of run().
                    completion.setResult((Object)null);
                }
            case 12:
                FetchedAppGateKeepersManager.a((String) this.first, (SharedPreferences) this.second, (String) this.third);
                break;
            case 13:
                HeadlessJsTaskService.a((HeadlessJsTaskContext) this.first, (HeadlessJsTaskConfig) this.second, (HeadlessJsTaskService) this.third);
                break;
            case 14:
                InAppMessageImmersiveBaseView.b((View) this.first, (InAppMessageImmersiveBaseView) this.second, (ViewParent) this.third);
                break;
            case 15:
                InAppPurchaseBillingClientWrapperV8Plus.g((InAppPurchaseBillingClientWrapperV8Plus) this.first, (InAppPurchaseUtils.IAPProductType) this.second, (InAppPurchaseBillingClientWrapperV8Plus.PurchaseQueryResultCallback) this.third);
                break;
            case 16:
                Runnable task = (Runnable) this.first;
                AtomicReference errorRef = (AtomicReference) this.second;
                CountDownLatch latch = (CountDownLatch) this.third;

                // Runs the task and stores any throwable in errorRef, without rethrowing it. The
                // latch is counted down exactly once on every path, even when storing the error
                // itself fails. A thread awaiting the latch is therefore not left blocked, and it
                // reads the error from errorRef afterwards.
                try {
                    task.run();
                } catch (Throwable taskError) {
                    try {
                        errorRef.set(taskError);
                    } catch (Throwable setError) {
                        latch.countDown();
                        throw setError;
                    }
                }

                latch.countDown();
                break;
            case 17:
                QueueUpdateHost queueHost = (QueueUpdateHost) this.first;
                MediaQueue mediaQueue = (MediaQueue) this.second;
                MediaPeriodKey readingPeriod = (MediaPeriodKey) this.third;
                PlaybackAnalyticsCollector queueCollector = queueHost.collector;
                UserProfile periods = mediaQueue.periods();
                PeriodQueueTracker tracker = queueCollector.queueTracker;
                PlayerHandle playerHandle = queueCollector.player;
                playerHandle.getClass();
                tracker.getClass();
                // The queue is replaced by a copy of the new period list. The first period becomes
                // the playing period and the given reading period is stored only when the list is
                // non-empty; an empty list leaves both with their old values.
                tracker.queue = CachedPage.copyOf(periods);
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = (MediaPeriodKey)periods.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }

                // The current period is resolved only when none is set yet, from the queue and
                // playing period written just above, so this step must come after those updates.
                if ((MediaPeriodKey)tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(playerHandle, (CachedPage)tracker.queue, (MediaPeriodKey)tracker.playingPeriod, (TimelinePeriod)tracker.period);
                }

                // Ends by passing the player's current timeline to the tracker.
                tracker.updateTimeline(((PlayerImpl)playerHandle).currentTimeline());
                break;
            case 18:
                DrmEventSource drmSource = (DrmEventSource) this.first;
                Pair periodInfo = (Pair) this.second;
                Exception drmError = (Exception) this.third;
                ((PlaybackAnalyticsCollector) drmSource.dispatcher.listener).onDrmSessionError((Integer)periodInfo.first, (MediaPeriodKey)periodInfo.second, drmError);
                break;
            case 19:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) this.first, (LoginClient.Request) this.second, (Bundle) this.third);
                break;
            case 20:
                PausedInDebuggerOverlayDialogManager.c((PausedInDebuggerOverlayDialogManager) this.first, (String) this.second, (DevSupportManager.PausedInDebuggerOverlayCommandListener) this.third);
                break;
            case 21:
                HostActivity hostActivity = (HostActivity) this.first;
                PipModeListener pipListener = (PipModeListener) this.second;
                UserLeaveHintListener leaveHintListener = (UserLeaveHintListener) this.third;
                hostActivity.removeOnPictureInPictureModeChangedListener(pipListener);
                hostActivity.removeOnUserLeaveHintListener(leaveHintListener);
                break;
            case 22:
                SurfaceSyncHelper syncHelper = (SurfaceSyncHelper) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                PendingDrawCallback drawCallback = (PendingDrawCallback) this.third;
                syncHelper.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // Without a root surface control the branch does nothing, and the draw callback is
                // not run.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SurfaceSyncCompat.newSyncGroup();
                    syncHelper.syncGroup = syncGroup;
                    // The root surface is added to a new sync group, stored on the helper, before
                    // the draw callback runs. A newly created transaction is then handed to
                    // applyOnDraw for that root surface.
                    KotlinChecks.ignoreResult(syncGroup.add(rootSurfaceControl, new CallbackTask(20)));
                    drawCallback.run();
                    SurfaceControls.applyOnDraw(rootSurfaceControl, Transactions.create());
                }
                break;
            case 23:
                PseudoSelectorManager.c((PseudoSelectorManager) this.first, (View) this.second, (View) this.third);
                break;
            case 24:
                VideoPlayerView playerView = (VideoPlayerView) this.first;
                PlayerSource playerSource = (PlayerSource) this.second;
                VideoPlayerView failedView = (VideoPlayerView) this.third;
                // The player is initialized only when no source is loaded yet, or when the
                // requested source is a different object from the loaded one; the comparison is by
                // reference.
                if (!playerView.hasLoadedSource || playerSource != playerView.loadedSource) {
                    try {
                        playerView.initializePlayer(playerSource);
                    } catch (Exception initError) {
                        // A failure marks the third argument's view as failed, logs the message
                        // and stack trace, and reports the exception to the error callback with
                        // code "1001".
                        failedView.playerFailed = true;
                        ExtractorFactory.logError("ReactExoplayerView", "Failed to initialize Player! 1");
                        ExtractorFactory.logError("ReactExoplayerView", initError.toString());
                        initError.printStackTrace();
                        playerView.events.errorCallback.invoke(initError.toString(), initError, "1001");
                    }
                }
                break;
            case 25:
                ReactInstanceManager.f((ReactInstanceManager) this.first, (ReactInstanceEventListener[]) this.second, (ReactApplicationContext) this.third);
                break;
            case 26:
                SessionManager.b((SessionManager) this.first, (Context) this.second, (PerfSession) this.third);
                break;
            case 27:
                Task.Companion.a((CancellationToken) this.first, (TaskCompletionSource) this.second, (Callable) this.third);
                break;
            case 28:
                EventRecorder gaugeRecorder = (EventRecorder) this.first;
                GaugeData gaugeData = (GaugeData) this.second;
                AppProcessState gaugeState = (AppProcessState) this.third;
                MetricEnvelopeBuilder gaugeBuilder = MetricEnvelope.newBuilder();
                // copyOnWrite is called on the new builder before the static setter writes the
                // gauge data into the builder's instance. The builder is then recorded with the
                // app process state.
                gaugeBuilder.copyOnWrite();
                MetricEnvelope.setGaugeData((MetricEnvelope)gaugeBuilder.instance, gaugeData);
                gaugeRecorder.record(gaugeBuilder, gaugeState);
                break;
            default:
                EventRecorder traceRecorder = (EventRecorder) this.first;
                TraceData traceData = (TraceData) this.second;
                AppProcessState traceState = (AppProcessState) this.third;
                // Same sequence as the gauge branch but with trace data; every id not matched
                // above ends here.
                MetricEnvelopeBuilder traceBuilder = MetricEnvelope.newBuilder();
                traceBuilder.copyOnWrite();
                MetricEnvelope.setTraceData((MetricEnvelope)traceBuilder.instance, traceData);
                traceRecorder.record(traceBuilder, traceState);
        }

    }
}
