/*
 * Holds a FirebaseMessaging instance in one public final field, set once by the constructor.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingWrapper {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingWrapper(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
