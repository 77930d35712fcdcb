/*
 * Produces, on each invoke(), a failure message for a notification subscription change that
 * includes the subscription value; kind picks the wording.
 */
package unnamed;

import com.braze.enums.NotificationSubscriptionType;

import kotlin.jvm.functions.Function0;

public final class SubscriptionFailureMessage implements Function0 {

    public final int kind;
    public final NotificationSubscriptionType subscription;

    public SubscriptionFailureMessage(NotificationSubscriptionType subscription, int kind) {
        this.kind = kind;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke() {

        // Only kind 0 gives the email wording. Every other value, such as 1 or -3, gives the push
        // wording.
        return switch (this.kind) {
            case 0 -> "Failed to set email notification subscription to: " + this.subscription;
            default -> "Failed to set push notification subscription to: " + this.subscription;
        };
    }

}
