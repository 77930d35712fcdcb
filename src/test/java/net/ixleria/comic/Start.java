package net.ixleria.comic;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric (README: "Start"). Robolectric creates the real
 * MainApplication from the manifest and runs its onCreate; this prints what it started, starts
 * MainActivity, and stops where React Native's native runtime, the host of the app's JS, would load.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() {
    JsSide js = new JsSide();
    System.out.println("started " + js.app.getClass().getName());
    System.out.println("React networking client: " + OkHttpClientProvider.createClient().interceptors());
    for (ReactPackage reactPackage : js.app.getPackages()) {
      StringBuilder line = new StringBuilder("package " + reactPackage.getClass().getName() + ":");
      if (reactPackage instanceof BaseReactPackage) {
        line.append(" React Native's own modules");
      } else {
        for (NativeModule module : reactPackage.createNativeModules(js.context)) {
          line.append(" module ").append(module.getName());
        }
        reactPackage.createViewManagers(js.context)
            .forEach(manager -> line.append(" view ").append(manager.getName()));
      }
      System.out.println(line);
    }
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("started " + activity.getClass().getName() + ", resumed: " + !activity.isFinishing());
    try {
      js.app.getReactHost();
      System.out.println("React host created");
    } catch (Throwable e) {
      System.out.println("the start stops at the React host, which loads the JS runtime: " + e);
    }
  }
}
