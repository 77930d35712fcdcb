/*
 * Runs a one-time preference migration bound to a SessionStorage receiver. It collects the string
 * entries of a shared-preferences view, leaves out the current_open_session key, encodes them as
 * one JSON map, and stores that string under session_storage_map in the object returned by
 * toMutable. If that key already exists, the current data is returned unchanged, so a second run
 * leaves it alone. If encoding fails, an empty JSON object is stored instead. Any other failure
 * returns the current data without the key.
 */
package app;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BoundFunctionReference;
import app.ConfigKeyFactory;
import unnamed.Continuation2;
import unnamed.ErrorCategory;
import unnamed.JsonCodec;
import unnamed.KeyMessage;
import unnamed.MapMessage;
import unnamed.MigrationMessages;
import unnamed.MutablePrefs;
import unnamed.ObjectUtils;
import unnamed.Prefs;
import unnamed.PrefsKey;
import unnamed.PrefsView;
import unnamed.ReportMessage;
import unnamed.SdkLogger;
import unnamed.SerializationLogTag;
import unnamed.SessionMigrationLogTag;
import unnamed.SessionStorage;
import unnamed.StringCodec;
import unnamed.StringMapSerializer;
import unnamed.TriFunction;

public final class SealedSessionsMigration extends BoundFunctionReference implements TriFunction {
    public SealedSessionsMigration(Object obj) {
        // The arity 3 matches the three arguments of invoke, and the receiver passed here is what
        // invoke later casts to SessionStorage.
        super(3, obj, SessionStorage.class, "migrateSealedSessionsMapToJson", "migrateSealedSessionsMapToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    // Copies every string entry except the open session into one JSON preference.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PrefsView sharedPreferencesView = (PrefsView) obj;
        Prefs currentData = (Prefs) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        SessionStorage sessionStorage = (SessionStorage) this.receiver;
        ErrorCategory errorCategory = ErrorCategory.E;
        SdkLogger.log(sessionStorage, null, null, false, new ReportMessage(19), 7);
        ConfigKey configKey = ConfigKeyFactory.current;
        PrefsKey preferencesKey = new PrefsKey("session_storage_map");
        // This early return keeps existing migrated data from being overwritten by a later run.
        if (((MutablePrefs) currentData).values.containsKey(preferencesKey)) {
            return currentData;
        }
        try {
            // A LinkedHashMap keeps the entries in the order that getAll returned them.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object item : sharedPreferencesView.getAll().entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                ConfigKey entryConfigKey = ConfigKeyFactory.current;
                // Values that are not strings are dropped without logging; for example {a:"x",
                // b:5, current_open_session:"y"} keeps only {a:"x"}.
                if (!ObjectUtils.areEqual(str, "current_open_session") && (value instanceof String)) {
                    linkedHashMap.put(str, value);
                    SdkLogger.log(SessionMigrationLogTag.instance, null, null, false, new KeyMessage(str, 8), 7);
                }
            }
            SerializationLogTag serializationLogTag = SerializationLogTag.instance;
            String json;
            try {
                json = JsonCodec.DEFAULT.encodeToString(new StringMapSerializer(StringCodec.INSTANCE, 1), linkedHashMap);
            } catch (Exception e) {
                SdkLogger.log(serializationLogTag, errorCategory, e, false, MigrationMessages.encodeFailure, 4);
                // Even after an encoding failure the key is written, so later runs take the early
                // return above.
                json = "{}";
            }
            MutablePrefs mutablePrefs = currentData.toMutable();
            ConfigKey resultConfigKey = ConfigKeyFactory.current;
            mutablePrefs.set(new PrefsKey("session_storage_map"), json);
            SdkLogger.log(mutablePrefs, null, null, false, new MapMessage(linkedHashMap, 2), 7);
            return mutablePrefs;
        } catch (Exception e2) {
            // Nothing is stored on this path, so the next invocation finds no key and tries again.
            SdkLogger.log(sessionStorage, errorCategory, e2, false, new ReportMessage(20), 4);
            return currentData;
        }
    }
}
