/*
 * FilenameFilter whose rule is picked by filterType when the filter is built. Types 0 to 5 match
 * names by fixed prefixes, suffixes or exact names. Types 6 to 9 and every other value pass the
 * directory and name to outside helper methods and return their answer. The filter keeps no state
 * beyond its type.
 */
package unnamed;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class MultiFilenameFilter implements FilenameFilter {
    public final int filterType;

    public MultiFilenameFilter(int i) {
        this.filterType = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        boolean accepted = false;
        boolean matches = true;
        switch (this.filterType) {
            case 0:
                // Names starting with "persistent" are rejected. Otherwise a name passes if it
                // starts with "com.appboy" or "com.braze", unless it is that prefix's override
                // configuration cache file. For example, "com.braze.x" passes, while
                // "persistent.com.braze" and "com.appboy.override.configuration.cache" do not.
                if (!StringMatching.startsWith(str, "persistent", false)) {
                    if (StringMatching.startsWith(str, "com.appboy", false)) {
                        if (str.equals("com.appboy.override.configuration.cache")) {
                            matches = false;
                        }
                    } else if (!StringMatching.startsWith(str, "com.braze", false) || str.equals("com.braze.override.configuration.cache")) {
                        matches = false;
                    }
                    accepted = matches;
                }
                return accepted;
            case 1:
                return str.startsWith("aqs.");
            case 2:
                return str.startsWith(".ae");
            case 3:
                // Exact match against the two trigger names; the list is built again on every
                // call.
                Object[] triggerTypes = {"trigger-type-anomaly", "trigger-type-oom"};
                ArrayList list = new ArrayList(2);
                for (int i = 0; i < 2; i++) {
                    Object triggerType = triggerTypes[i];
                    Objects.requireNonNull(triggerType);
                    list.add(triggerType);
                }
                return Collections.unmodifiableList(list).contains(str);
            case 4:
                return str.startsWith("event");
            case 5:
                // "events" passes, but "event_" fails because of its trailing underscore.
                if (str.startsWith("event") && !str.endsWith("_")) {
                    accepted = true;
                }
                return accepted;
            case 6:
                return ErrorReportHandler.b(file, str);
            case 7:
                return InstrumentUtility.b(file, str);
            case 8:
                return InstrumentUtility.c(file, str);
            case 9:
                return InstrumentUtility.a(file, str);
            // Values 10 and above, and negative values, all land here.
            default:
                return Utility.a(file, str);
        }
    }
}
