/*
 * Share target that resolves its package name to the device's default SMS app and opens a chooser
 * whenever it is opened.
 */
package unnamed;

import android.provider.Telephony;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public final class SmsDefaultPackageModule extends ShareTarget {

  public ReactApplicationContext context;

  @Override
  public final String getStoreLink() {
    return "market://details?id=com.android.mms";
  }

  @Override
  public final void open(ReadableMap options) {
    super.open(options);
    // After the base open handling runs, a chooser is always shown, with a null argument.
    openChooser(null);
  }

  @Override
  public final String getFallbackLink() {
    // No fallback link is offered for this target.
    return null;
  }

  @Override
  public final String getPackage() {
    // Asks the platform which package is currently the default SMS app, using the context field.
    String packageName = Telephony.Sms.getDefaultSmsPackage(context);
    return packageName;
  }

  public SmsDefaultPackageModule(final ReactApplicationContext reactContext) {
    super(reactContext);
    this.context = reactContext;
  }
}
