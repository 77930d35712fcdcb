/*
 * Runnable that performs one of thirty deferred actions, chosen by the type given to the
 * constructor, on a target and a payload. Their runtime classes must match that type's casts, or
 * run() throws ClassCastException. Most cases only cast the two objects and hand them to a method
 * of the target or a static helper. The longer cases register a connectivity receiver, classify
 * the active network and report a code, start an install-referrer connection by reflection,
 * deliver or queue a React event, detach a view, prefetch a request while releasing a latch, or
 * run a script in a WebView. Any type outside 0 through 28 falls through to the WebView action.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.media3.ui.PlayerView;

import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.animated.NativeAnimatedNodesManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.perfmonitor.PerfMonitorOverlayManager;
import com.facebook.react.internal.ChoreographerProvider;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.internal.bolts.Task;
import com.facebook.react.uimanager.events.Event;
import com.reactnativecommunity.webview.RNCWebView$RNCWebViewBridge;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import io.github.expo.modules.v2.react.ReactJSScheduler;
import io.invertase.firebase.analytics.NativeRNFBTurboAnalytics;
import io.invertase.firebase.utils.NativeRNFBTurboUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several deferred actions, chosen by type, on a target and a payload. */
public final class TaggedRunnable implements Runnable {
    /**
     * Fixed at construction; it selects exactly one case in run(), and any value above 28 or below
     * 0 selects the default case.
     */
    public final int type;
    public final Object target;
    public final Object payload;


    /**
     * The argument order is target, payload, type; swapping target and payload makes run() fail on
     * its casts.
     */
    public TaggedRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Cases 0 and 1 both report to the target's playbackSession, one with playback
                // metrics and the other with a playback state event.
                PlaybackReporter playbackReporter = (PlaybackReporter) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.payload;
                playbackReporter.playbackSession.reportPlaybackMetrics(playbackMetrics);
                return;
            case 1:
                PlaybackReporter playbackReporter2 = (PlaybackReporter) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.payload;
                playbackReporter2.playbackSession.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 2:
                ((EventConsumer) this.target).accept((ConsumedEvent) this.payload);
                return;
            case 3:
                MessageQueueThreadImpl.a((SimpleSettableFuture) this.target, (Callable) this.payload);
                return;
            case 4:
                MetadataViewObserver.a((View) this.target, (MetadataViewObserver) this.payload);
                return;
            case 5:
                NativeAnimatedNodesManager.a((NativeAnimatedNodesManager) this.target, (Event) this.payload);
                return;
            case 6:
                NativeRNFBTurboAnalytics.f((AtomicBoolean) this.target, (Promise) this.payload);
                return;
            case 7:
                NativeRNFBTurboUtils.b((NativeRNFBTurboUtils) this.target, (Promise) this.payload);
                return;
            case 8:
                ConnectivityListener connectivityListener = (ConnectivityListener) this.target;
                Context context = (Context) this.payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver is built with kind 3 around the listener and registered on the
                // payload context for connectivity-change broadcasts.
                context.registerReceiver(new ConnectivityReceiver(3, connectivityListener), intentFilter);
                return;
            case 9:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context context2 = (Context) this.payload;
                // The listener is read back from the receiver's target field, so that receiver
                // must have been built around a ConnectivityListener.
                ConnectivityListener listener = (ConnectivityListener) connectivityReceiver.target;
                // Network type code of the active network; stays 0 when it can't be determined
                int networkType = 0;
                // With no connectivity service, or when reading the active network throws
                // SecurityException, networkType stays 0; a missing or disconnected network gives
                // 1.
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean permitted = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        permitted = false;
                    }
                    if (permitted) {
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = networkInfo.getType();
                            // Network types 0, 4 and 5 are classified by subtype. For example,
                            // subtypes 1 and 2 give 3, subtype 13 gives 5, subtype 18 gives 2, and
                            // any subtype not listed gives 6.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only on API level 29 or later and 0
                                        // on older releases.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                        } else {
                                            networkType = 0;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type != 1) {
                                if (type != 6) {
                                    networkType = type != 9 ? 8 : 7;
                                } else {
                                    networkType = 5;
                                }
                            } else {
                                networkType = 2;
                            }
                        }
                    }
                }
                // On API level 31 or later, a code of 5 goes through a telephony callback that
                // runs on the listener's executor. If the phone service is missing (getClass
                // throws) or registering fails with a RuntimeException, 5 is reported directly
                // instead.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                        telephonyManager.getClass();
                        NetworkTypeCallback networkTypeCallback = new NetworkTypeCallback(listener);
                        telephonyManager.registerTelephonyCallback(listener.executor, networkTypeCallback);
                        // Unregistering right after registering leaves the callback active only
                        // between these two calls.
                        telephonyManager.unregisterTelephonyCallback(networkTypeCallback);
                    } catch (RuntimeException unused2) {
                        listener.updateNetworkType(5);
                    }
                } else {
                    // Every other code, and any code on API levels below 31, reaches the listener
                    // unchanged.
                    listener.updateNetworkType(networkType);
                }
                return;
            case 10:
                PerfMonitorOverlayManager.a((PerfMonitorOverlayManager) this.target, (TracingState) this.payload);
                return;
            case 11:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.payload);
                return;
            case 12:
                PriorityThreadFactory.a((PriorityThreadFactory) this.target, (Runnable) this.payload);
                return;
            case 13:
                ((UpdateDispatcher) this.target).dispatch((PendingUpdate) this.payload, false);
                return;
            case 14:
                ProgressOutputStream.c((GraphRequestBatch.OnProgressCallback) this.target, (ProgressOutputStream) this.payload);
                return;
            case 15:
                ((StateStore) this.target).apply((StateChange) this.payload);
                return;
            case 16:
                PseudoSelectorManager.k((View) this.target, (SelectorUpdate) this.payload);
                return;
            case 17:
                RNCWebView$RNCWebViewBridge webViewBridge = (RNCWebView$RNCWebViewBridge) this.target;
                String message = (String) this.payload;
                // The message goes to onMessage together with the URL the bridge holder reports at
                // this moment.
                WebViewBridgeHolder webViewBridgeHolder = webViewBridge.a;
                webViewBridgeHolder.onMessage(message, webViewBridgeHolder.getUrl());
                return;
            case 18:
                WebViewController webViewController = (WebViewController) this.target;
                TouchPoint touchPoint = (TouchPoint) this.payload;
                // pendingLongPress is cleared and longPressTriggered is set before the LongPress
                // gesture is dispatched at the payload's touch point, so both are already updated
                // when dispatch runs.
                webViewController.pendingLongPress = null;
                webViewController.longPressTriggered = true;
                webViewController.dispatchGesture(TouchType.LongPress, touchPoint);
                return;
            case 19:
                InstallReferrerConnector referrerConnector = (InstallReferrerConnector) this.target;
                try {
                    // Builds the client reflectively: static newBuilder(Context), then build(). It
                    // then creates a listener proxy handled by a kind-1 TaggedInvocationHandler
                    // and starts the connection with that proxy. Any exception, including a
                    // missing class or method, is printed to standard error and can leave client
                    // or listenerProxy unassigned.
                    Class<?> cls = InstallReferrerConnector.clientClass;
                    Object invoke = cls.getMethod("newBuilder", new Class[]{Context.class}).invoke(null, new Object[]{(Context) this.payload});
                    Method method = invoke.getClass().getMethod("build", new Class[0]);
                    referrerConnector.client = method.invoke(invoke, new Object[0]);
                    Class<?> cls2 = InstallReferrerConnector.listenerClass;
                    referrerConnector.listenerProxy = Proxy.newProxyInstance(cls2.getClassLoader(), new Class[]{cls2}, new TaggedInvocationHandler(1, referrerConnector));
                    cls.getMethod("startConnection", new Class[]{cls2}).invoke(referrerConnector.client, new Object[]{referrerConnector.listenerProxy});
                    return;
                } catch (Exception e) {
                    System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.getMessage());
                    e.printStackTrace(System.err);
                    return;
                }
            case 20:
                ReactActivityDelegate.c((ReactActivityDelegate) this.target, (String) this.payload);
                return;
            case 21:
                ReactChoreographer.c((ReactChoreographer) this.target, (ChoreographerProvider) this.payload);
                return;
            case 22:
                ReactHostImpl.P((ReactHostImpl) this.target, (Task) this.payload);
                return;
            case 23:
                ReactApplicationContext reactApplicationContext = (ReactApplicationContext) this.payload;
                ReactInstanceManager.d(reactApplicationContext, (ReactInstanceManager) this.target);
                return;
            case 24:
                ReactJSScheduler.a((Runnable) this.target, (ReactJSScheduler) this.payload);
                return;
            case 25:
                ReactContextHolder reactContextHolder = (ReactContextHolder) this.target;
                PendingEvent pendingEvent = (PendingEvent) this.payload;
                // When no listener is registered under the event's name, the event is queued and
                // nothing is emitted.
                HashMap hashMap = reactContextHolder.listeners;
                synchronized (hashMap) {
                    if (!reactContextHolder.listeners.containsKey(pendingEvent.name)) {
                        reactContextHolder.pendingEvents.add(pendingEvent);
                        return;
                    }
                }
                // The context is read under the listeners lock and only once the holder is
                // initialized: the live context first, otherwise the override context.
                ReactContext reactContext = null;
                boolean ready;
                HashMap hashMap2 = reactContextHolder.listeners;
                synchronized (hashMap2) {
                    ready = reactContextHolder.initialized;
                    if (ready) {
                        reactContext = (ReactContext) reactContextHolder.contextRef.get();
                        if (reactContext == null) {
                            reactContext = (ReactContext) reactContextHolder.overrideContextRef.get();
                        }
                    }
                }
                if (ready) {
                    // resolveContext runs outside the lock, so the initialized flag is read again
                    // under the lock before the result is used.
                    ReactContext targetContext = ReactContextHolder.resolveContext(reactContext);
                    HashMap hashMap3 = reactContextHolder.listeners;
                    synchronized (hashMap3) {
                        ready = reactContextHolder.initialized;
                        if (ready) {
                            reactContextHolder.updateContext(targetContext);
                            ReactContext currentContext = (ReactContext) reactContextHolder.contextRef.get();
                            ReactContext overrideContext = (ReactContext) reactContextHolder.overrideContextRef.get();
                            ReactContext staleContext = (ReactContext) reactContextHolder.staleContextRef.get();
                            // The override context wins whenever present. A resolved context equal
                            // to the current one also resets the references and clears
                            // contextSwitched. With no current context the resolved one is kept. A
                            // resolved context different from a non-null current one is replaced
                            // by the current one when it matches the stale reference or
                            // contextSwitched is set. A null resolved context falls back to the
                            // current one.
                            if (overrideContext != null) {
                                targetContext = overrideContext;
                            } else if (targetContext != null) {
                                if (currentContext == null || currentContext == targetContext) {
                                    if (currentContext == targetContext) {
                                        reactContextHolder.resetContextRefs();
                                        reactContextHolder.contextSwitched = false;
                                    }
                                } else if (staleContext != null && staleContext == targetContext || reactContextHolder.contextSwitched) {
                                    targetContext = currentContext;
                                }
                            } else {
                                targetContext = currentContext;
                            }
                        }
                    }
                    // Emitting requires an active React instance, and the event name gets an rnfb_
                    // prefix. Only a successful emit returns early; an exception is logged and the
                    // event falls through to the queue below.
                    if (ready && targetContext != null && targetContext.hasActiveReactInstance()) {
                        try {
                            ((DeviceEventManagerModule.RCTDeviceEventEmitter) targetContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)).emit("rnfb_" + pendingEvent.name, pendingEvent.body);
                            return;
                        } catch (Exception e2) {
                            Log.wtf("RNFB_EMITTER", "Error sending Event " + pendingEvent.name, e2);
                        }
                    }
                }
                // Events that could not be delivered are queued for later
                HashMap hashMap4 = reactContextHolder.listeners;
                synchronized (hashMap4) {
                    reactContextHolder.pendingEvents.add(pendingEvent);
                }
                return;
            case 26:
                ViewRemover viewRemover = (ViewRemover) this.target;
                View view = (ViewHolder) this.payload;
                // The view is removed only when its parent is a ViewGroup; the remover's view
                // reference and marker listener are released in every case.
                ViewParent parent = view.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                viewRemover.view = null;
                ReactMarker.removeListener(viewRemover.markerListener);
                return;
            case 27:
                LatchedTask latchedTask = (LatchedTask) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                try {
                    // The stored request is copied with HIGHEST priority and handed to the shared
                    // pipeline's prefetch, and the payload latch is counted down once after the
                    // attempt.
                    RequestHolder requestHolder = latchedTask.requestHolder;
                    FetchPriority priority = FetchPriority.HIGHEST;
                    FetchRequest request = ((FetchRequest) requestHolder.request).withPriority(priority);
                    PipelineProvider.getInstance().pipeline.prefetch(request, 1);
                } catch (Exception unused3) {
                    // failures are ignored; the latch is released either way
                }
                countDownLatch.countDown();
                return;
            case 28:
                ((FontSetter) this.target).applyTypeface((Typeface) this.payload);
                return;
            default:
                WebView webView = (WebView) this.target;
                UrlLoadRequest urlLoadRequest = (UrlLoadRequest) this.payload;
                // A null WebView makes this case do nothing. Otherwise loading stops first, and
                // the request's script then runs as a javascript: URL, so a script "f()" loads
                // "javascript:f()".
                if (webView != null) {
                    webView.stopLoading();
                }
                if (webView != null) {
                    webView.loadUrl("javascript:" + urlLoadRequest.script);
                    return;
                }
                return;
        }
    }
}
