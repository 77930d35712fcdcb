/*
 * Callback that receives an event name, its origin and a Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener {
    void onEvent(String name, String origin, Bundle params);
}
