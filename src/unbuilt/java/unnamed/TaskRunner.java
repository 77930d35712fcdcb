/*
 * Packs many unrelated deferred actions into one Runnable. The constructor pairs an integer kind
 * with a target object, and run switches on kind, casts the target to the type that case expects
 * and performs one action on it. Some cases only delegate to a static helper of a library class.
 * Others do the work inline, such as refreshing network capabilities, resetting a bandwidth
 * estimate after a network type change, reading an install referrer through reflection, persisting
 * a queue to SharedPreferences or continuing a side-sheet settle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.PlayerView;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher$fetchWithRequest$1;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.devsupport.PausedInDebuggerOverlayDialogManager;
import com.facebook.react.devsupport.RedBoxDialogSurfaceDelegate;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.packagerconnection.ReconnectingWebSocket;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.runtime.ReactSurfaceImpl;
import com.facebook.react.views.scroll.MaintainVisibleScrollPositionHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.swmansion.rnscreens.NativeProxy;
import com.swmansion.rnscreens.ScreenFragment;

import expo.modules.notifications.notifications.handling.SingleNotificationHandlerTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRunner implements Runnable {
    /**
     * Picks the action in run: values 0 to 28 each have their own case, and anything else falls to
     * the default branch.
     */
    public final int kind;
    /**
     * The object acted on; the type it must have depends on kind.
     */
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SideSheetBehavior sideSheetBehavior;
        // A target whose runtime type does not match the case for its kind fails with a
        // ClassCastException when run executes, not when the runner is built.
        switch (this.kind) {
            case 0:
                MaintainVisibleScrollPositionHelper.a((MaintainVisibleScrollPositionHelper) this.target);
                return;
            case 1:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 2:
                MessageQueueThreadImpl.Companion.a((SimpleSettableFuture) this.target);
                return;
            case 3:
                DeferredDispatcher dispatcher = (DeferredDispatcher) this.target;
                ConcurrentHashMap proxyViews = NativeProxy.a;
                // ready is set on every run, but dispatch happens at most once because dispatched
                // is latched to true before the call, which also blocks a re-entrant dispatch.
                dispatcher.ready = true;
                if (!dispatcher.dispatched) {
                    dispatcher.dispatched = true;
                    dispatcher.dispatch(dispatcher);
                    return;
                }
                return;
            case 4:
                NetworkStateMonitor monitor = (NetworkStateMonitor) this.target;
                try {
                    // Capabilities are refetched for the stored network and then change listeners
                    // are notified; a SecurityException is swallowed, which keeps the previous
                    // capabilities and skips the notification.
                    monitor.capabilities = monitor.connectivityManager.getNetworkCapabilities(monitor.network);
                    monitor.notifyChanged();
                    return;
                } catch (SecurityException unused) {
                    return;
                }
            case 5:
                NetworkTypeCallback callback = (NetworkTypeCallback) this.target;
                // The listener is held through a reference that can come back null, in which case
                // this run does nothing.
                BandwidthMeterListener listener = (BandwidthMeterListener) callback.listenerRef.get();
                if (listener != null) {
                    int networkType = callback.observer.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    // Every estimator field below is read and written under the estimator's lock,
                    // so the type check and the reset happen as one step.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // The update proceeds only if the previous type is 0 or
                        // resetOnNetworkChange is set, and also the type differs or no country
                        // code is known yet. For example, previous 0, new 0 and no country code
                        // records type 0, then stops at the next check.
                        if ((previousType == 0 || estimator.resetOnNetworkChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // Types 1, 0 and 8 are recorded but leave the estimate and the sample
                            // window untouched.
                            if (!(networkType == 1 || networkType == 0 || networkType == 8)) {
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    int sdkInt = MediaUtil.SDK_INT;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country code comes from the telephony network's ISO code
                                    // when a context, the telephony service and a non-empty code
                                    // all exist, and from the default locale otherwise; it is
                                    // upper-cased either way and looked up here only while still
                                    // null.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = StringUtil.toUpperInvariant(networkCountryIso);
                                    } else {
                                        countryCode = StringUtil.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = countryCode;
                                }
                                estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                estimator.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The closed sample spans from sampleStartTimeMs to now only while
                                // streams are active, and with streamCount 0 it reports 0 ms. For
                                // example, start 1000 and now 1500 with two streams reports 500 ms
                                // with the accumulated sampleBytes.
                                estimator.notifyBandwidthSample(estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                                // A fresh sample starts now, and the totals and percentile window
                                // are cleared, so the new type starts from initialBitrateEstimate
                                // with no earlier samples.
                                estimator.sampleStartTimeMs = elapsedRealtime;
                                estimator.sampleBytes = 0;
                                estimator.totalBytes = 0;
                                estimator.totalElapsedMs = 0;
                                PercentileWindow percentiles = estimator.percentiles;
                                ((ArrayList) percentiles.samples).clear();
                                percentiles.sortOrder = -1;
                                percentiles.nextIndex = 0;
                                percentiles.totalWeight = 0;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            case 6:
                OkHttpNetworkFetcher$fetchWithRequest$1.a((HttpCall) this.target);
                return;
            case 7:
                ((ToggleHandler) this.target).setEnabled(false);
                return;
            case 8:
                PausedInDebuggerOverlayDialogManager.a((PausedInDebuggerOverlayDialogManager) this.target);
                return;
            case 9:
                ((PlayerHolder) this.target).playbackState--;
                return;
            case 10:
                ((PlaybackController) this.target).refresh();
                return;
            case 11:
                ((PlayerView) this.target).invalidate();
                return;
            case 12:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleDispatcher dispatcherForLifecycle = processLifecycleOwner.f;
                // ON_PAUSE is handled before ON_STOP is checked, so when both fire in one run they
                // arrive in that order.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true;
                    dispatcherForLifecycle.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    dispatcherForLifecycle.handleEvent(LifecycleEvent.ON_STOP);
                    processLifecycleOwner.d = true;
                    return;
                }
                return;
            case 13:
                PagerView pagerView = (PagerView) this.target;
                // The flag is cleared first so another layout pass can be scheduled; the resize is
                // skipped while either measured dimension is not positive.
                pagerView.layoutScheduled = false;
                if (pagerView.getMeasuredWidth() > 0 && pagerView.getMeasuredHeight() > 0) {
                    pagerView.getController().resize(pagerView.getMeasuredWidth(), pagerView.getMeasuredHeight());
                    return;
                }
                return;
            case 14:
                ((DispatchingFunction) this.target).invoke();
                return;
            case 15:
                ValueHolder valueHolder = (ValueHolder) this.target;
                ReferrerClientBridge referrerBridge = (ReferrerClientBridge) valueHolder.value;
                try {
                    Log.d("InstallReferrerState", "OK");
                    Class<?> clientClass = ReferrerClientBridge.clientClass;
                    // Each install-referrer call goes through reflection with no arguments: get
                    // the details object, read its referrer string, store it under installReferrer
                    // with an asynchronous apply, then end the client connection.
                    Object referrerDetails = clientClass.getMethod("getInstallReferrer", (Class[]) null).invoke(referrerBridge.referrerClient, (Object[]) null);
                    String referrer = (String) ReferrerClientBridge.referrerDetailsClass.getMethod("getInstallReferrer", (Class[]) null).invoke(referrerDetails, (Object[]) null);
                    SharedPreferences.Editor edit = referrerBridge.preferences.edit();
                    edit.putString("installReferrer", referrer);
                    edit.apply();
                    clientClass.getMethod("endConnection", (Class[]) null).invoke(referrerBridge.referrerClient, (Object[]) null);
                    return;
                } catch (Exception e) {
                    System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.getMessage());
                    e.printStackTrace(System.err);
                    return;
                }
            case 16:
                ((ScheduledTask) this.target).execute();
                return;
            case 17:
                ReactActivityDelegate.a((ReactActivityDelegate) this.target);
                return;
            case 18:
                ReactChoreographer.b((ReactChoreographer) this.target);
                return;
            case 19:
                ReactDelegate.a((ReactDelegate) this.target);
                return;
            case 20:
                ReactInstance.c((ReactInstance) this.target);
                return;
            case 21:
                ReactInstanceManager.b((ReactInstanceManager) this.target);
                return;
            case 22:
                ReactSurfaceImpl.a((ReactSurfaceImpl) this.target);
                return;
            case 23:
                ReconnectingWebSocket.a((ReconnectingWebSocket) this.target);
                return;
            case 24:
                RedBoxDialogSurfaceDelegate.b((RedBoxDialogSurfaceDelegate) this.target);
                return;
            case 25:
                ((PendingUpdate) this.target).apply();
                return;
            case 26:
                FragmentHolder fragmentHolder = (FragmentHolder) this.target;
                // A null target does nothing here; a non-null holder must be a ScreenFragment or
                // the cast fails.
                if (fragmentHolder != null) {
                    ((ScreenFragment) fragmentHolder).o().bringToFront();
                    return;
                }
                return;
            case 27:
                PersistentQueue persistentQueue = (PersistentQueue) this.target;
                // The deque stays locked while it is serialized, so code that also locks it cannot
                // change it mid-iteration.
                synchronized (persistentQueue.queue) {
                    SharedPreferences.Editor edit2 = ((SharedPreferences) persistentQueue.preferences).edit();
                    String key = (String) persistentQueue.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) persistentQueue.queue).iterator();
                    // Every element is followed by the separator, the last one included: elements
                    // a and b with separator ; are stored as a;b; under key.
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        sb.append((String) persistentQueue.separator);
                    }
                    edit2.putString(key, sb.toString()).apply();
                }
                return;
            case 28:
                SettleTask settleTask = (SettleTask) this.target;
                settleTask.posted = false;
                DragHelper dragHelper = (sideSheetBehavior = (SideSheetBehavior) settleTask.behavior).i;
                // While the drag helper is still settling, settle runs again with the same target
                // state; with no helper, or once it stops, x is called only when h equals 2.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settleTask.targetState);
                        return;
                    }
                    return;
                }
                settleTask.settle(settleTask.targetState);
                return;
            default:
                // Any kind outside 0 to 28 lands here, so the target must then be a
                // SingleNotificationHandlerTask.
                SingleNotificationHandlerTask.a((SingleNotificationHandlerTask) this.target);
                return;
        }
    }
}
