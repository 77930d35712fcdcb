/*
 * Holds a 100-millisecond default timeout as the long that kotlin.time.Duration encodes.
 */
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutConstants {
    public static final long DEFAULT_TIMEOUT;

    static {
        DEFAULT_TIMEOUT = DurationKt.toDuration(100, DurationUnit.MILLISECONDS);
    }
}
