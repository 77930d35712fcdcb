/*
 * The days of use kept in a preferences store: each set-valued entry holds dates as yyyy-MM-dd, and
 * COUNT_KEY holds how many entries the last clean-up kept.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UsageDates {
    public static final Preferences.Key<Long> COUNT_KEY = PreferencesKeys.longKey("count");

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
