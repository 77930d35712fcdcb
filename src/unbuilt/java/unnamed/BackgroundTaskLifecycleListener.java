/*
 * When the React Native host is destroyed, releases the shared wake lock if it is still held and
 * sends a backgroundTaskExpired event carrying the log tag to JavaScript. Pause and resume do
 * nothing.
 */
package unnamed;

import android.os.PowerManager;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class BackgroundTaskLifecycleListener implements LifecycleEventListener {
    @Override
    public final void onHostDestroy() {
        PowerManager.WakeLock wakeLock = CompatUtils.wakeLock;
        // The event goes out only if the lock was actually held, so a destroy after the lock was
        // already released emits nothing. Without a React context or emitter, the lock is still
        // released but no event is sent.
        if (wakeLock.isHeld()) {
            PowerManager.WakeLock wakeLock2 = CompatUtils.wakeLock;
            wakeLock2.release();
            String logTag = CompatUtils.logTag;
            ReactContext reactContext = ReactContextHolder.reactContext;
            if (reactContext != null) {
                DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                if (emitter != null) {
                    emitter.emit("backgroundTaskExpired", logTag);
                }
            }
        }
    }

    @Override
    public final void onHostPause() {
    }

    @Override
    public final void onHostResume() {
    }
}
