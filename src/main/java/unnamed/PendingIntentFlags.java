/*
 * Holds one flag value, chosen at class load by SDK level: nonzero from 31.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int pendingIntentMutableFlag;

    static {
        pendingIntentMutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
