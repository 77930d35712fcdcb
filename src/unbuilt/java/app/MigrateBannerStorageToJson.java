/*
 * Collects String values from an older preference view into a JSON array stored under "banners".
 * The code runs as a three-argument function reference bound to a MigrationLog receiver. An
 * existing "banners" key makes the migration a no-op. An encoding failure stores a fallback
 * string, and any other exception returns the incoming preferences.
 */
package app;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import unnamed.ErrorCategory;
import unnamed.JsonEncodingLog;
import unnamed.KeyMessage;
import unnamed.ListMessage;
import unnamed.MapSerializationMessages;
import unnamed.MigrationLog;
import unnamed.MigrationLogs;
import unnamed.MigrationMessage;
import unnamed.SdkLogger;
import unnamed.ValueMessage;
import unnamed.ef4;
import unnamed.kj;
import unnamed.kn6;
import unnamed.lg3;
import unnamed.m15;
import unnamed.na6;
import unnamed.np2;
import unnamed.o15;
import unnamed.q8;

public final class MigrateBannerStorageToJson extends q8 implements np2 {
    public MigrateBannerStorageToJson(Object receiver) {
        // Arity 3 and the JVM signature describe the migration callback, and the receiver passed
        // here is cast back to MigrationLog on each call.
        super(3, receiver, MigrationLog.class, "migrateBannerStorageToJson", "migrateBannerStorageToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only the first two arguments are used, and the third is ignored.
        return this.migrateBannerStorageToJson((na6) p1, (o15) p2);
    }

    private Object migrateBannerStorageToJson(na6 view, o15 preferences) {
        MigrationLog migrationLog = (MigrationLog) this.receiver;
        ErrorCategory category = ErrorCategory.E;
        SdkLogger.log(migrationLog, null, null, false, new MigrationMessage(21), 7);

        m15 bannersKey = new m15("banners");
        // Checking for the target key first keeps a repeated migration from replacing data it
        // already wrote.
        boolean containsKey = ((ef4) preferences).a.containsKey(bannersKey);
        if (containsKey) {
            return preferences;
        }
        try {
            // Only the values are kept, and keys appear in log lines alone. The array follows the
            // view's iteration order.
            ArrayList list = new ArrayList();
            Set entries = view.b().entrySet();
            for (Object item : entries) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Non-String values are logged and dropped. For example, {"k1": "a", "k2": 5}
                // produces ["a"].
                if (value instanceof String) {
                    list.add(value);
                    SdkLogger.log(MigrationLogs.DEFAULT, null, null, false, new KeyMessage(key, 6), 7);
                } else {
                    SdkLogger.log(MigrationLogs.DEFAULT, null, null, false, new ValueMessage(0, value), 7);
                }
            }
            String json;
            try {
                // Kept in its own try so that an encoding error still leads to a stored value
                // instead of aborting the migration.
                json = lg3.d.b(new kj(kn6.a, 0), list);
            } catch (Exception e) {
                SdkLogger.log(JsonEncodingLog.INSTANCE, category, e, false, MapSerializationMessages.ENCODE_FAILED, 4);
                json = list instanceof Map ? "{}" : "[]";
            }

            // The JSON goes into the object returned by c(), and that object is the migration's
            // result.
            ef4 mutablePreferences = preferences.c();
            mutablePreferences.g(new m15("banners"), json);
            SdkLogger.log(mutablePreferences, null, null, false, new ListMessage(list, 0), 7);
            return mutablePreferences;
        } catch (Exception e) {
            SdkLogger.log(migrationLog, category, e, false, new MigrationMessage(22), 4);
        }
        return preferences;
    }
}
