/*
 * Adds nothing to its base proxy and passes the binder, string and int through unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionToken extends BaseBinderProxy {
    public BinderSessionToken(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
