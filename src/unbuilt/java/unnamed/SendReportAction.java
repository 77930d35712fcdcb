/*
 * Tracked message of type 6 whose attemptSend passes a value looked up by its tracking id and
 * event context to its manager. The sent flag is set after a successful hand-off and makes any
 * later attempt log and return false. A null or empty tracking id, or a missing manager, makes the
 * attempt log a warning-level message and return false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.e2;
import app.ka;
import app.ma;
import app.z2;

public final class SendReportAction
extends TrackedMessage {
    public static final int INITIAL_VALUE = 0;
    /**
     * Becomes true only after a non-null lookup result has been passed to the manager.
     */
    public final AtomicBoolean sent = new AtomicBoolean(false);

    public SendReportAction(JSONObject json, ma manager) {
        super(json, manager);
    }

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final boolean attemptSend() {
        AtomicBoolean alreadySent = this.sent;
        if (alreadySent.get()) {
            LogMessageProvider message = new LogMessageProvider(12);
            BrazeLogger.b(this, ErrorCategory.I, null, false, message, 6);
            return false;
        }
        String trackingId = this.getTrackingId();
        ErrorCategory category = ErrorCategory.W;
        // Null and empty tracking ids both skip to the failure path at the end.
        if (trackingId != null && trackingId.length() != 0) {
            ma manager = this.manager;
            if (manager == null) {
                LogMessageProvider missingManager = new LogMessageProvider(13);
                BrazeLogger.b(this, category, null, false, missingManager, 6);
                return false;
            }
            LogMessageProvider sending = new LogMessageProvider(14);
            BrazeLogger.b(this, ErrorCategory.V, null, false, sending, 6);
            String currentTrackingId = this.getTrackingId();
            ka event = currentTrackingId != null ? e2.g.k(currentTrackingId, this.eventContext) : null;
            // When the lookup gives null, nothing is passed on and sent stays false, yet the
            // method still returns true, so a later call can try again.
            if (event != null) {
                ((z2)manager).a(event);
                alreadySent.set(true);
            }
            return true;
        }
        LogMessageProvider missingTrackingId = new LogMessageProvider(15);
        BrazeLogger.b(this, category, null, false, missingTrackingId, 6);
        return false;
    }
}
