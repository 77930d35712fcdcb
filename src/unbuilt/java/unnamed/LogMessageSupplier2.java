/*
 * Supplies log message text chosen by the kind given at construction, and builds that text only
 * when invoke is called.
 */
package unnamed;

public final class LogMessageSupplier2 implements Supplier2 {
    public final int kind;

    /**
     * The kind is not range-checked here, and an unknown value is not an error: it simply yields
     * the default message.
     */
    public LogMessageSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each have their own text.
        switch (this.kind) {
            case 0:
                Log2 log = BrazeInternal.LOG;
                return "Applying any pending runtime configuration values";
            case 1:
                Log2 log2 = BrazeInternal.LOG;
                return "Clearing config values";
            case 2:
                Log2 log3 = BrazeInternal.LOG;
                return "requestImmediateDataFlush() called";
            case 3:
                Log2 log4 = BrazeInternal.LOG;
                return "Failed to subscribe to BrazeUserChangeEvent.";
            case 4:
                Log2 log5 = BrazeInternal.LOG;
                return "Failed to send initial BrazeUserChangeEvent upon subscribeToChangeUserEvents.";
            case 5:
                Log2 log6 = BrazeInternal.LOG;
                return "Sending cached update upon content card subscription";
            case 6:
                // The static externalMessenger is read when invoke runs, so the text shows the
                // messenger at that moment, and a null shows as the text null.
                return "Created external messenger " + BrazeInternal.externalMessenger;
            case 7:
                return "Failed to shutdown queued work on the Braze SDK.";
            case 8:
                return "Failed to delete shared preference data for the Braze SDK.";
            case 9:
                return "DelayedInitializationProvider was null. Returning delayed initialization as disabled.";
            case 10:
                return "Delayed initialization mode is enabled. Actions will not be performed on the SDK.";
            // Cases 11, 12, 14 and 15 report whether a new instance may be initialized.
            case 11:
                return "Braze.configure() cannot be called while the singleton is still live.";
            case 12:
                return "The instance is null. Allowing instance initialization";
            case 13:
                return "Failed to delete data from the internal storage cache.";
            case 14:
                return "The instance was stopped. Allowing instance initialization";
            case 15:
                return "No API key was found previously. Allowing instance initialization";
            case 16:
                return "Failed to delete DataStore data for the Braze SDK.";
            case 17:
                return "Disabling delayed initialization.";
            // Cases 18 to 20 cover requests to mock network requests: already mocked, newly
            // mocked, or too late because getInstance() was already called.
            case 18:
                return "Braze network requests already being mocked. Note that events dispatched in this mode are dropped.";
            case 19:
                return "Braze network requests will be mocked. Events dispatchedin this mode will be dropped.";
            case 20:
                return "Attempt to enable mocking Braze network requests had no effect since getInstance() has already been called.";
            case 21:
                return "SDK enablement provider was null. Returning SDK as enabled.";
            case 22:
                return "API key not present. Actions will not be performed on the SDK.";
            case 23:
                return "SDK is disabled. Actions will not be performed on the SDK.";
            case 24:
                return "Setting SDK to enabled.";
            case 25:
                return "Caught exception while retrieving API key.";
            case 26:
                return "Caught exception trying to get a Braze API endpoint from the BrazeEndpointProvider. Using the original URI";
            case 27:
                return "Push contained key for fetching test triggers, fetching triggers.";
            case 28:
                return "Enabling all network requests";
            // Reached for any kind outside 0 through 28, including negative values.
            default:
                return "Stopping the SDK instance.";
        }
    }
}
