/*
 * Exposes a mutable IBinder field through asBinder, returning whatever was last assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
