/*
 * Maps a fixed integer index to a log message, so one Supplier2 class can serve many messages,
 * each produced only when invoke is called. The caller picks the index at construction and reads
 * the text through invoke. Most cases return a constant string. Cases 5 and 7 build their text at
 * call time, and any index without its own case gets the banners-not-enabled text.
 */
package unnamed;

import android.os.Build;

public final class ErrorMessageSupplier implements Supplier2 {
    /**
     * Never changes after construction. Values 0 to 28 have their own case; every other int,
     * negatives included, takes the default branch.
     */
    public final int messageIndex;

    public ErrorMessageSupplier(final int messageIndex) {
        this.messageIndex = messageIndex;
    }

    @Override
    public final Object invoke() {
        // The lookup runs again on each invoke and no result is stored, so the same instance
        // always returns equal text.
        switch (this.messageIndex) {
            // Cases 0, 13 and 14 cover card and banner subscription failures; 1 and the default
            // cover banner refresh.
            case 0: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to send cached Content Cards updates upon subscription.";
            }
            case 1: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to refresh banners.";
            }
            case 2: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to close session.";
            }
            case 3: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                // Case 3 is informational, not a failure, unlike most other cases.
                return "Location permissions were granted. Requesting geofence and location initialization.";
            }
            case 4: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Cannot open session with null activity.";
            }
            // The text depends on the device: a fixed prefix and Build.MODEL are both passed to
            // bo.app.h1.a, and its result is returned as is.
            case 5:
                return bo.app.h1.a("Device build model matches a known crawler. Enabling mock network request mode. Device it: ",
                        Build.MODEL);
            case 6: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to open session.";
            }
            case 7:
                // Built from a prefix and the SyncEvent class through Messages.withClass, not from
                // a literal.
                return Messages.withClass(SyncEvent.class, "Failed to add synchronous subscriber for class: ");
            case 8: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                // Cases 8 and 9 are progress messages for logout, as their texts describe: first
                // flushing pending data, then wiping data after push is unregistered.
                return "logout() flushing pending data before unregistering push.";
            }
            case 9: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "logout() unregisterPush succeeded. Wiping data and disabling SDK.";
            }
            case 10: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to perform initial Braze singleton setup.";
            }
            case 11: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to log a Feature Flag impression.";
            }
            case 12: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to request geofence refresh.";
            }
            case 13: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to subscribe to Banners updates.";
            }
            case 14: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to send cached Banners updates upon subscription.";
            }
            case 15: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to request Content Cards refresh from Braze servers.";
            }
            case 16: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to add subscriber for push notification updates.";
            }
            case 17: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to request Content Cards refresh from the cache.";
            }
            case 18: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to flush push delivery events";
            }
            case 19: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to request data flush.";
            }
            case 20: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to refresh feature flags.";
            }
            case 21: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to subscribe to Feature Flags updates.";
            }
            case 22: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to send cached Feature Flags updates upon subscription.";
            }
            case 23: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to unregister push.";
            }
            case 24: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to retrieve the current device id.";
            }
            case 25: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                // Cases 25 and 26 both report rejected purchase input, where nothing is logged; 25
                // is for invalid purchase input, 26 for invalid properties.
                return "Log purchase input was invalid. Not logging in-app purchase to Braze.";
            }
            case 26: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Purchase logged with invalid properties. Not logging custom event to Braze.";
            }
            case 27: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                return "Failed to add subscriber to new in-app messages.";
            }
            case 28: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                // Case 28 covers a null or blank push token, where registration is skipped.
                return "Push token must not be null or blank. Not registering for push with Braze.";
            }
            default: {
                SdkFacadeCompanion companion = SdkFacade.Companion;
                // Worked example: index 29 and index -1 both land here, as would any index with no
                // case of its own.
                return "Banners not enabled. Not refreshing banners. Make sure you have at least one campaign and relaunch the app.";
            }
        }
    }
}
