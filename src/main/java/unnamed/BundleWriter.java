/*
 * Declares a single callback that writes into an Android Bundle, given the Bundle and a string.
 */
package unnamed;

import android.os.Bundle;

public interface BundleWriter {

    void writeToBundle(Bundle bundle, String str);
}
