/*
 * Stands in for the JavaScript side of a React Native bridge inside Robolectric tests. An instance
 * finds native modules by name among the application's packages, all bound to one
 * BridgeReactContext. The static call invokes a @ReactMethod the way a JS call would, and Result
 * plays the Promise that JS would receive. Since modules often settle on other threads, a test
 * passes a Result, then uses await to pump the main looper until result.settled.
 */
package net.ixleria.comic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Does the JS side's part: takes modules from MainApplication's package list and calls them. */
final class JsSide {
  /**
   * The cast requires the test application to be a MainApplication, or construction fails with
   * ClassCastException.
   */
  final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  final BridgeReactContext context;

  JsSide() {
    // Each default instance gets its own bridge context wrapped around the app, so modules taken
    // from different JsSide objects do not share a context.
    this.context = new BridgeReactContext(app);
  }

  /** Takes modules with [context], a React context whose JS side the caller plays. */
  JsSide(BridgeReactContext context) {
    this.context = context;
  }

  NativeModule module(String name) {
    // Packages are searched in list order and the first match wins. BaseReactPackage is asked for
    // the one name, while other packages are asked for their whole module list on every lookup and
    // filtered by getName.
    for (ReactPackage reactPackage : app.getPackages()) {
      if (reactPackage instanceof BaseReactPackage) {
        NativeModule module = ((BaseReactPackage) reactPackage).getModule(name, context);
        if (module != null) return module;
      } else {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
          if (module.getName().equals(name)) return module;
        }
      }
    }
    throw new AssertionError("no native module " + name);
  }

  /** Calls a @ReactMethod by name, as the bridge does for a JS call. */
  static Object call(NativeModule module, String method, Object... args) throws Throwable {
    // Matching is by name, annotation and argument count only, so the arguments must already fit
    // the declared parameter types (boxed for primitives), or invoke throws
    // IllegalArgumentException.
    for (Method m : module.getClass().getMethods()) {
      if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)
          && m.getParameterCount() == args.length) {
        try {
          return m.invoke(module, args);
        } catch (InvocationTargetException e) {
          // Unwrapping lets the test see the module's own exception rather than the reflection
          // wrapper.
          throw e.getCause();
        }
      }
    }
    throw new AssertionError("no @ReactMethod " + method);
  }

  /**
   * Runs the main looper until the condition holds, as the app's threads deliver what JS waits for;
   * fails once timeoutMillis have passed.
   */
  static void await(String what, long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
    // The deadline is wall-clock time, because the loop sleeps for real while background threads
    // work.
    long end = System.currentTimeMillis() + timeoutMillis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      // idle runs only tasks already due on the paused main looper and does not advance its clock;
      // the sleep gives other threads time to post.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /** A promise that records how JS would see it settled. */
  static final class Result implements Promise {
    /**
     * Any settle sets settled; value is written only by resolve, and code/message only by a
     * reject.
     */
    boolean settled;
    Object value;
    String code;
    String message;

    @Override public void resolve(Object value) { settled = true; this.value = value; }
    @Override public void reject(String code, String message) { settled = true; this.code = code; this.message = message; }
    /**
     * Every reject overload funnels into reject(code, message), so a throwable survives only as
     * its message and userInfo is dropped; for example, reject(new Exception("x")) leaves code
     * null and message "x".
     */
    @Override public void reject(String code, Throwable throwable) { reject(code, throwable.getMessage()); }
    @Override public void reject(String code, String message, Throwable throwable) { reject(code, message); }
    @Override public void reject(Throwable throwable) { reject(null, throwable.getMessage()); }
    @Override public void reject(Throwable throwable, WritableMap userInfo) { reject(throwable); }
    @Override public void reject(String code, WritableMap userInfo) { reject(code, (String) null); }
    @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { reject(code, throwable); }
    @Override public void reject(String code, String message, WritableMap userInfo) { reject(code, message); }
    @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { reject(code, message); }
    @Override public void reject(String message) { reject(null, message); }
  }
}
