/*
 * Copies Boolean entries from an older preference view into one JSON string stored under
 * "banners_impression_map". The code runs as a three-argument function reference bound to a
 * MigrationLog receiver, and only the first two arguments are used. If the key already exists, the
 * preferences come back untouched, so a repeated run changes nothing. An encoding failure stores
 * "{}" instead, and any other exception returns the original preferences.
 */
package app;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ErrorCategory;
import unnamed.ImpressionLogMessage;
import unnamed.JsonEncodingLog;
import unnamed.MapSerializationMessages;
import unnamed.MigrationLog;
import unnamed.MigrationLogs;
import unnamed.MigrationMessage;
import unnamed.SdkLogger;
import unnamed.ef4;
import unnamed.h20;
import unnamed.kj;
import unnamed.lg3;
import unnamed.m15;
import unnamed.na6;
import unnamed.np2;
import unnamed.o15;
import unnamed.q8;

public final class BannerImpressionMapMigration extends q8 implements np2 {
    public BannerImpressionMapMigration(Object receiver) {
        // Arity 3 and the JVM signature describe the migration callback, and the receiver passed
        // here is cast back to MigrationLog on every call.
        super(3, receiver, MigrationLog.class, "migrateBannerImpressionMapToJson", "migrateBannerImpressionMapToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is ignored.
        return this.migrateBannerImpressionMapToJson((na6) p1, (o15) p2);
    }

    private Object migrateBannerImpressionMapToJson(na6 view, o15 preferences) {
        MigrationLog migrationLog = (MigrationLog) this.receiver;
        ErrorCategory category = ErrorCategory.E;
        SdkLogger.log(migrationLog, null, null, false, new MigrationMessage(23), 7);

        m15 impressionMapKey = new m15("banners_impression_map");
        // Checking for the target key first keeps the migration from overwriting data written by
        // an earlier run.
        boolean containsKey = ((ef4) preferences).a.containsKey(impressionMapKey);
        if (containsKey) {
            return preferences;
        }
        try {
            Map linkedHashMap = new LinkedHashMap();
            Iterator iterator = view.b().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Values of any other type are dropped without a log line. For example, {"a":
                // true, "b": "x"} yields {"a": true}.
                if (value instanceof Boolean) {
                    linkedHashMap.put(key, value);
                    SdkLogger.log(MigrationLogs.DEFAULT, null, null, false, new ImpressionLogMessage((Boolean) value, key, 0), 7);
                }
            }
            String impressionMapJson;
            try {
                // Kept separate from the outer try so that an encoding failure still writes a
                // value instead of aborting the migration.
                impressionMapJson = lg3.d.b(new kj(h20.a, 1), linkedHashMap);
            } catch (Exception e) {
                SdkLogger.log(JsonEncodingLog.INSTANCE, category, e, false, MapSerializationMessages.ENCODE_FAILED, 4);
                impressionMapJson = "{}";
            }

            // The JSON is written into the object returned by c(), and that object becomes the
            // migration's result.
            ef4 mutablePreferences = preferences.c();
            mutablePreferences.g(new m15("banners_impression_map"), impressionMapJson);
            SdkLogger.log(mutablePreferences, null, null, false, new MigrationMessage(24), 7);
            return mutablePreferences;
        } catch (Exception e) {
            SdkLogger.log(migrationLog, category, e, false, new MigrationMessage(25), 4);
            return preferences;
        }
    }
}
