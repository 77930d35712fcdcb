/*
 * Produces one of thirty values on demand, picked by an integer kind: fixed messages, freshly
 * built formatters and patterns, results of Braze and React Native helpers, and a native library
 * check. Nothing is cached, so each invoke builds its value again, and kinds above 29 or below 0
 * take the default branch.
 */
package unnamed;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.support.ViewUtils;
import com.braze.ui.support.WebViewUtilsKt;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.soloader.SoLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class DeferredValueProvider implements Supplier2 {
    public final int kind;

    public DeferredValueProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        // Kind 0 always throws, so callers asking for that value get an IllegalStateException
        // instead of a result.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("Star projection doesn't have type");
            case 1:
                return UiThreadUtil.a();
            case 2:
                // A new formatter is made on each call because SimpleDateFormat keeps mutable
                // state; the literal 'Z' is paired with a GMT time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
            case 3:
                // Matches one ";name=value" parameter with optional whitespace; group 1 is the
                // name, and the value lands in group 2 when it is a plain token or in group 3
                // without the quotes when it is quoted.
                return Pattern.compile(";\\s*(?:\\s*([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)\\s*=\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?\\s*");
            case 4:
                return UriAction.c();
            case 5:
                return UriAction.l();
            case 6:
                return UriAction.k();
            case 7:
                return UriAction.i();
            case 8:
                return UserJavascriptInterfaceBase.K();
            case 9:
                return UserJavascriptInterfaceBase.J();
            case 10: {
                InputValidator instance = InputValidator.INSTANCE;
                return "Campaign ID cannot be null or blank";
            }
            case 11:
                // The valid codes are appended in the collection's own string form.
                return "The currencyCode is empty. Expected one of " + InputValidator.validCurrencyCodes;
            case 12: {
                InputValidator instance = InputValidator.INSTANCE;
                return "The productId is empty, not logging in-app purchase to Braze.";
            }
            case 13: {
                InputValidator instance = InputValidator.INSTANCE;
                return "The custom event name cannot be null or contain only whitespaces. Invalid custom event.";
            }
            case 14: {
                InputValidator instance = InputValidator.INSTANCE;
                return "Push story page ID cannot be null or blank";
            }
            case 15:
                return ViewUtils.a();
            case 16:
                return ViewUtils.d();
            case 17:
                return ViewUtils.h();
            case 18:
                return ViewUtils.b();
            case 19:
                return ViewUtils.g();
            case 20:
                return "Remote zip url is empty. No local URL will be created.";
            case 21:
                return "Zip file contains too many entries.";
            case 22:
                return "Error during the zip unpack.";
            case 23:
                return "Unpack directory is blank. Zip file not unpacked.";
            case 24:
                return WebViewUtilsKt.a();
            case 25:
                // Reports whether the native worklets library could be loaded.
                Object loadResult;
                try {
                    // Any Throwable, linker errors included, is captured as a failure value
                    // instead of propagating.
                    loadResult = SoLoader.loadLibrary("expo-modules-worklets");
                } catch (Throwable th) {
                    loadResult = new ResultFailure(th);
                }
                // The result is boxed as a Boolean: true unless loading threw.
                return !(loadResult instanceof ResultFailure);
            case 26:
                return bo.app.a3.c();
            case 27:
                return bo.app.a3.d();
            case 28:
                return bo.app.aa.a();
            default:
                return bo.app.aa.b();
        }
    }
}
