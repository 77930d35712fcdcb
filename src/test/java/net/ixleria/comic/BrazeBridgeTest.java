package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import com.braze.Braze;
import com.braze.enums.BrazePushEventType;
import com.braze.models.push.BrazeNotificationPayload;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.BrazeReactModule;

@RunWith(RobolectricTestRunner.class)
public class BrazeBridgeTest {
  /** The JS side: records the events that native code emits to it. */
  static final class JsEvents extends BridgeReactContext {
    final List<String> names = new ArrayList<>();
    final List<Object> params = new ArrayList<>();

    JsEvents() {
      super(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
      DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> {
        names.add(name);
        params.add(data);
      };
      return type.cast(emitter);
    }

    @Override
    public boolean hasActiveReactInstance() {
      return true;
    }

    /** Takes the module from MainApplication's package list, as React does for JS. */
    BrazeReactModule bridgeModule() {
      MainApplication app = (MainApplication) getApplicationContext();
      for (ReactPackage reactPackage : app.getPackages()) {
        if (reactPackage instanceof com.facebook.react.BaseReactPackage) continue;
        for (NativeModule module : reactPackage.createNativeModules(this)) {
          if (module.getName().equals("BrazeReactModule")) return (BrazeReactModule) module;
        }
      }
      throw new AssertionError("no engagement module");
    }
  }

  @Test
  public void pushEventsReachJsOnceSubscribed() throws Throwable {
    JsEvents js = new JsEvents();
    BrazeReactModule module = js.bridgeModule();
    Braze braze = Braze.getInstance(js);
    JsSide.call(module, "subscribeToPushEvents");
    // What the SDK's push receiver does when a push arrives.
    Braze.class.getMethod("publishBrazePushAction$android_sdk_base_release", BrazePushEventType.class, BrazeNotificationPayload.class)
        .invoke(braze, BrazePushEventType.NOTIFICATION_RECEIVED, new BrazeNotificationPayload(new Bundle()));
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(500);
    System.out.println("EVENTS " + js.names + " " + js.params);
    assertTrue(js.names.contains("pushNotificationEvent"));
  }
}
