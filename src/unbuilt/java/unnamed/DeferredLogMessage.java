/*
 * Builds a log message from two strings only when invoked, with an integer kind choosing the
 * template. Each kind either joins the two strings into fixed text or passes them, in the same
 * order, to a helper in the Braze classes. The message text is never held in a field; only the
 * inputs are, and the text is rebuilt on each call to invoke.
 */
package unnamed;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class DeferredLogMessage implements Supplier2 {
    public final String first;
    /**
     * Selects the message template; 0 to 28 have explicit cases and any other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;
    public final String second;

    /**
     * The kind is the last argument even though it drives the switch; the two strings keep their
     * order into every template.
     */
    public DeferredLogMessage(String first, String second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The fields are copied to locals once so that every branch reads the same values.
        int i = this.kind;
        String second = this.second;
        String first = this.first;
        switch (i) {
            case 0:
                // For example, kind 0 with first "a" and second "b" gives "Changing current user
                // 'a' to new user 'b.'".
                return StringConcat.concat5("Changing current user '", first, "' to new user '", second, ".'");
            case 1:
                return StringConcat.concat4("Failed to log push story page clicked for pageId: ", first, " campaignId: ", second);
            case 2:
                return StringConcat.concat4("Failed to update ContentCard storage provider with single card update. User id: ", first, " Serialized json: ", second);
            case 3:
                return StringConcat.concat4("Cannot add null or blank card json to storage. Returning. User id: ", first, " Serialized json: ", second);
            case 4:
                // Kinds 4 to 7 hand both strings to Braze helpers, which build the text
                // themselves.
                return BrazeFirebaseMessagingService.Companion.k(first, second);
            case 5:
                return BrazeInAppMessageManager.n(first, second);
            case 6:
                return BrazeNotificationUtils.a0(first, second);
            case 7:
                return BrazePushReceiver.Companion.m(first, second);
            case 8:
                return StringConcat.concat4("Initializing the Braze React Native SDK with API key: ", first, " and endpoint: ", second);
            case 9:
                return StringConcat.concat4("Logged button click for button id: ", first, " and trigger id: ", second);
            case 10:
                return StringConcat.concat4("Generating MD5 for user id: ", first, " apiKey: ", second);
            case 11:
                return UserJavascriptInterfaceBase.e(first, second);
            case 12:
                return UserJavascriptInterfaceBase.n(first, second);
            case 13:
                return UserJavascriptInterfaceBase.x(first, second);
            case 14:
                // For example, kind 14 with first "x" and second "y" yields "Starting download of
                // url: x to y".
                return StringConcat.concat4("Starting download of url: ", first, " to ", second);
            case 15:
                return StringConcat.concat4("Html content zip downloaded. ", first, " to ", second);
            case 16:
                // This branch joins the strings with plain concatenation, and each value is
                // wrapped in double quotes.
                return "Replacing remote url \"" + first + "\" with local uri \"" + second + "\"";
            case 17:
                // Kinds 17 to 25 all delegate to static methods of the same class, each with the
                // same argument order.
                return bo.app.d2.b(first, second);
            case 18:
                return bo.app.d2.l(first, second);
            case 19:
                return bo.app.d2.p(first, second);
            case 20:
                return bo.app.d2.n(first, second);
            case 21:
                return bo.app.d2.j(first, second);
            case 22:
                return bo.app.d2.f(first, second);
            case 23:
                return bo.app.d2.d(first, second);
            case 24:
                return bo.app.d2.t(first, second);
            case 25:
                return bo.app.d2.r(first, second);
            case 26:
                return bo.app.k2.a(first, second);
            case 27:
                return bo.app.p0.b(first, second);
            case 28:
                return bo.app.u7.a(first, second);
            // The default branch also covers kind 29, so any unexpected kind still returns a
            // message rather than throwing.
            default:
                return bo.app.u7.b(first, second);
        }
    }
}
