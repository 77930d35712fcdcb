// Stand-in for the engagement SDK's log-message lambdas (obfuscated, not in the served SDK): the
// message of a session-state check or of JSON that could not be read, built when it is logged.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReasonSupplier implements Function0<String> {
    private final Object subject;
    private final int reason;

    public ReasonSupplier(int reason) {
        this(null, reason);
    }

    public ReasonSupplier(Object subject, int reason) {
        this.subject = subject;
        this.reason = reason;
    }

    @Override
    public String invoke() {
        if (subject != null) {
            return "Could not read " + subject;
        }
        return "Session state check " + (reason == 18 ? "passed" : "failed") + " (" + reason + ")";
    }
}
