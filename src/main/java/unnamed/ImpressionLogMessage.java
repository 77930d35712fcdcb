/*
 * Builds a log message, only when invoked, for an impression read from SharedPreferences; kind 0
 * uses the banner wording and every other kind uses the feature-flag wording.
 */
package unnamed;

public final class ImpressionLogMessage implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Boolean impressionResult;
    public final String sessionId;

    public ImpressionLogMessage(Boolean bool, String str, int i) {
        this.kind = i;
        this.impressionResult = bool;
        this.sessionId = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.sessionId;
        Boolean bool = this.impressionResult;
        // Unboxing needs a non-null impressionResult; e.g. kind 0, true and "x" give "Added
        // impression:true for banner:x from SharedPreferences".
        switch (i) {
            case 0:
                return "Added impression:" + bool.booleanValue() + " for banner:" + str + " from SharedPreferences";
            default:
                return "Added impression:" + bool.booleanValue() + " for feature flag:" + str + " from SharedPreferences";
        }
    }
}
