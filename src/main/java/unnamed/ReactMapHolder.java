/*
 * Mutable box for a WritableMap; map stays null until it is assigned.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;

public final class ReactMapHolder {
    public WritableMap map;

    public ReactMapHolder() {}
}
