/*
 * A RemoteCallbackList tied to Room's MultiInstanceInvalidationService. When a registered
 * callback's process dies, the Integer cookie it was registered with is removed from the service's
 * b.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        ((InvalidationCallbackBinder) callback).getClass();
        // A callback of another type fails the cast, and a null cookie throws NullPointerException
        // before b is touched.
        cookie.getClass();
        this.service.b.remove((Integer) cookie);
    }
}
