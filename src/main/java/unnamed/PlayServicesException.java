/*
 * Checked exception for Google Play Services being unavailable; it carries an Intent that callers
 * can launch to resolve the problem.
 */
package unnamed;

import android.content.Intent;

public abstract class PlayServicesException extends Exception {
    public final Intent resolutionIntent;

    public PlayServicesException(Intent intent) {
        super("Google Play Services not available");
        this.resolutionIntent = intent;
    }
}
