/*
 * Runs one of many deferred tasks, chosen by taskType, on whatever thread executes it. The four
 * Object slots carry that task's arguments and are cast at run time. Several cases forward to
 * static library methods. Others release an audio track, route a transport event to its backend,
 * write session metadata, or capture a screenshot and signal a latch. Each taskType must be paired
 * with slot values of the types its case casts to, or run() throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;
import android.view.Window;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.devsupport.DevSupportManagerBase;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import io.sentry.ILogger;
import io.sentry.android.core.ScreenshotEventProcessor;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int taskType;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {

        switch (this.taskType) {
            case 0: {
                // Cases that forward to a static method pass the four slots in order after casting
                // them.
                BufferedDiskCache.c(this.first, (BufferedDiskCache) this.second, (CacheKey) this.third, (EncodedImage) this.fourth);
                break;
            }
            case 1: {

                AudioTrack track = (AudioTrack) this.first;
                ReleaseListener releaseListener = (ReleaseListener) this.second;
                Handler listenerHandler = (Handler) this.third;
                Releaser releaser = (Releaser) this.fourth;

                try {
                    // Flush and release sit in try, so the listener post and the reference-count
                    // update in finally run even if either call throws.
                    track.flush();
                    track.release();
                } finally {
                    if (releaseListener != null) {
                        // If the thread associated with the listener handler is still alive, notify the listener.
                        if (listenerHandler.getLooper().getThread().isAlive()) {
                            // The listener is notified on its own handler's thread, not on the
                            // thread running this task.
                            listenerHandler.post(new ReleaseTask(releaseListener, releaser, 24));
                        }
                    }
                    // Decrement the reference count and shut the shared executor down once it reaches zero.
                    synchronized (AudioTrackSink.LOCK) {
                        if (--AudioTrackSink.refCount == 0) {
                            AudioTrackSink.executor.shutdown();
                            // Clearing the field under LOCK right after shutdown means no later
                            // reader gets the stopped executor from it.
                            AudioTrackSink.executor = null;
                        }
                    }
                }

                break;
            }
            case 2: {

                Dispatcher dispatcher = (Dispatcher) this.first;
                ru transportContext = (ru) this.second;
                String backendName = transportContext.a;
                ResultCallback callback = (ResultCallback) this.third;
                EventPayload event = (EventPayload) this.fourth;


                Logger LOGGER = Dispatcher.LOGGER;
                String message;

                try {


                    // Backends are looked up by the transport context's backend name.
                    Backend backend = dispatcher.backendRegistry.get(backendName);

                    if (backend == null) {
                        message = "Transport backend '" + backendName + "' is not registered";

                        LOGGER.warning(message);

                        // An unknown backend reports an IllegalArgumentException carrying the same
                        // text that was logged.
                        callback.onResult(new IllegalArgumentException(message));

                    } else {

                        // The backend decorates the event before scheduling, and the guarded
                        // DispatchTask receives the decorated event.
                        event = ((BackendFactory) backend).decorate((EventPayload) event);

                        dispatcher.guard.runGuarded(new DispatchTask(6, dispatcher, transportContext, event));

                        callback.onResult(null);

                    }

                } catch (Exception e) {

                    String text = "Error scheduling event ";
                    message = e.getMessage();
                    LOGGER.warning(text + message);

                    // Exceptions from lookup, decoration or scheduling are passed to the callback
                    // instead of escaping run().
                    callback.onResult(e);
                }
                break;
            }

            case 3: {

                DevSupportManagerBase.z((DevSupportManagerBase) this.first, (String) this.second, (File) this.third, (DevSupportManagerBase.CallbackWithBundleLoader) this.fourth);
                break;
            }
            case 4: {

                ImageStoreManager.a((ImageStoreManager) this.first, (String) this.second, (Callback) this.third, (Callback) this.fourth);
                break;
            }
            case 5: {

                InAppPurchaseBillingClientWrapperV2V4 iapWrapper = (InAppPurchaseBillingClientWrapperV2V4) this.first;
                Runnable onPurchasesFetchedListener = (Runnable) this.second;
                InAppPurchaseUtils.IAPProductType productType = (InAppPurchaseUtils.IAPProductType) this.third;

                InAppPurchaseBillingClientWrapperV2V4.c(iapWrapper, onPurchasesFetchedListener, productType, (List) this.fourth);


                break;
            }
            case 6: {

                InAppPurchaseBillingClientWrapperV5V7 Client = (InAppPurchaseBillingClientWrapperV5V7) this.first;
                Runnable onPurchasesFetchedListener = (Runnable) this.second;
                InAppPurchaseUtils.IAPProductType productType = (InAppPurchaseUtils.IAPProductType) this.third;

                InAppPurchaseBillingClientWrapperV5V7.b(Client, onPurchasesFetchedListener, productType, (List) this.fourth);

                break;
            }
            case 7: {
                PseudoSelectorManager.g((Map) this.first, (View) this.second, (PseudoSelectorManager) this.third, (View) this.fourth);
                break;
            }
            case 8: {
                MetadataHolder holder = (MetadataHolder) this.first;
                String appId = (String) this.second;
                Map deviceKeys = (Map) this.third;
                List extraJsons = (List) this.fourth;

                Sink sink = (Sink) holder.sink;
                String obfuscatedSessionId = (String) ((AtomicMarkableReference) holder.reference).getReference();

                // Each write happens only when there is data: the reference's string when it is
                // non-null, and the map or list when not empty. All writes are keyed by appId.
                if (obfuscatedSessionId != null) {
                    sink.writeString(appId, obfuscatedSessionId);
                }
                if (!deviceKeys.isEmpty()) {
                    sink.writeMap(appId, deviceKeys, false);
                }
                if (!extraJsons.isEmpty()) {
                    sink.writeList(appId, (List) extraJsons);
                }

                break;

            }
            case 9: {
                ViewOnClickListener.a((JSONObject) this.first, (String) this.second, (ViewOnClickListener) this.third, (String) this.fourth);
                break;
            }

            case 10: {

                io.sentry.android.core.p1 replayIntegration1 = (io.sentry.android.core.p1) this.first;
                io.sentry.f1 scope = (io.sentry.f1) this.second;
                io.sentry.q3 processedEvent = (io.sentry.q3) this.third;
                io.sentry.p6 hint = (io.sentry.p6) this.fourth;

                // The event is built and passed to scope.u only while replayIntegration1.l.get()
                // is false. The return here ends run() just as break would.
                if (!replayIntegration1.l.get()) {
                    io.sentry.r3 event = new io.sentry.r3(processedEvent.a, processedEvent.b, processedEvent.d, processedEvent.c, processedEvent.e, processedEvent.f, hint);
                    event.k = processedEvent.g;
                    scope.u(event);
                }
                return;

            }
            case 11: {
                ScreenshotEventProcessor screenshotEventProcessor = (ScreenshotEventProcessor) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                Activity activity = (Activity) this.third;
                CountDownLatch latch = (CountDownLatch) this.fourth;

                try {
                    // countDown in finally releases any thread waiting on the latch even if
                    // capturing throws. The reference is set only on success.
                    atomicReference.set(screenshotEventProcessor.d(activity));
                } finally {
                    latch.countDown();
                }
                break;
            }
            case 12: {

                Window window = (Window) this.first;
                Window.Callback callback = (Window.Callback) this.second;
                Runnable fn = (Runnable) this.third;
                io.sentry.android.core.r0 options = (io.sentry.android.core.r0) this.fourth;
                View decorView = window.peekDecorView();
                // peekDecorView returns null when no decor view exists yet, and in that case
                // nothing is changed.
                if (decorView != null) {
                    window.setCallback(callback);
                    io.sentry.android.core.internal.util.j.b(decorView, fn, options);
                }
                break;
            }
            case 13: {
                final View view = (View) this.first;
                final Canvas canvas = (Canvas) this.second;
                final ILogger logger = (ILogger) this.third;
                final CountDownLatch latch = (CountDownLatch) this.fourth;
                try {
                    view.draw(canvas);
                } catch (Throwable e) {
                    logger.h(io.sentry.p5.ERROR, "Taking screenshot failed (view.draw).", e);
                } finally {
                    latch.countDown();
                }
                break;
            }

            default: {

                // Reached by every taskType other than 0 to 13.
                final io.sentry.y4 profilingContinuousData = (io.sentry.y4) this.first;
                final Promise promise = (Promise) this.second;
                final AtomicBoolean released = (AtomicBoolean) this.third;
                final ILogger logger = (ILogger) this.fourth;
                try {
                    // Choreographer.getInstance throws on a thread without a Looper. That failure,
                    // and any other, is passed to io.sentry.react.q.a with the promise and the
                    // flag.
                    Choreographer
                            .getInstance()
                            .postFrameCallback(
                                    new io.sentry.react.p(
                                            profilingContinuousData,
                                            promise,
                                            released,
                                            logger));
                } catch (Throwable t) {
                    io.sentry.react.q.a(promise, released, "Failed to receive the instance of Choreographer", t, logger);
                }

            }

        }
    }

}
