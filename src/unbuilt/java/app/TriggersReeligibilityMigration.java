/*
 * Preference migration that copies each Long-valued entry of an old shared-preferences view into a
 * JSON object. That JSON is stored as a string under the triggers_impression_map key. If the key
 * already exists, the input is returned unchanged, so repeat runs do nothing. An encoding failure
 * stores "{}" instead. Other exceptions in the main block are logged and the original preferences
 * are returned.
 */
package app;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BrazeLogger;
import unnamed.ConfigKey;
import unnamed.Dispatcher;
import unnamed.ErrorCategory;
import unnamed.FunctionReferenceAdapter;
import unnamed.JsonCodec;
import unnamed.MapEntrySerializer;
import unnamed.MigrationLogSource;
import unnamed.MutablePreferenceData;
import unnamed.NumberSerializer;
import unnamed.PreferenceData;
import unnamed.PreferenceKey;
import unnamed.PreferencesView;
import unnamed.ReeligibilityManager;
import unnamed.ReportMessage;
import unnamed.StaticMessages;
import unnamed.StringArgMessage;
import unnamed.TextSerializer;
import unnamed.ThreeArgFunction;

public final class TriggersReeligibilityMigration extends FunctionReferenceAdapter implements ThreeArgFunction {
    public TriggersReeligibilityMigration(Object obj) {
        super(3, obj, ReeligibilityManager.class, "migrateTriggersReeligibilityToJson", "migrateTriggersReeligibilityToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    // Copies the Long entries of the old preferences into a JSON map stored under the impression key.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferencesView view = (PreferencesView) obj;
        PreferenceData preferences = (PreferenceData) obj2;
        ReeligibilityManager manager = (ReeligibilityManager) this.receiver;
        ErrorCategory priority = ErrorCategory.E;
        BrazeLogger.log(manager, null, null, false, new ReportMessage(23), 7);
        ConfigKeyFactory keyFactory = ConfigKey.factory;
        PreferenceKey impressionKey = new PreferenceKey("triggers_impression_map");
        // The incoming data is cast to MutablePreferenceData to read its raw values. The key's
        // presence alone counts as migrated, whatever its value.
        if (((MutablePreferenceData) preferences).values.containsKey(impressionKey)) {
            BrazeLogger.log(manager, null, null, false, new ReportMessage(25), 7);
            return preferences;
        }
        try {
            // LinkedHashMap keeps the view's iteration order, so the JSON lists keys in that
            // order.
            Map map = new LinkedHashMap<>();
            Iterator iterator = view.getAll().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Only Long values are kept and other types are skipped, so {a=5L, b="x"} yields
                // {"a":5}.
                if (value instanceof Long) {
                    map.put(key, value);
                    BrazeLogger.log(MigrationLogSource.INSTANCE, null, null, false, new StringArgMessage(key, 9), 7);
                }
            }
            Dispatcher dispatcher = Dispatcher.DEFAULT;
            String json;
            try {
                JsonCodec codec = JsonCodec.DEFAULT;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                NumberSerializer numberSerializer = NumberSerializer.INSTANCE;
                json = codec.encodeToString(new MapEntrySerializer(numberSerializer, 1), map);
            } catch (Exception e) {
                BrazeLogger.log(dispatcher, priority, e, false, StaticMessages.encodeFailure, 4);
                json = "{}";
            }
            // Even on the encode-failure path the key is written with "{}", so a later run finds
            // it and skips the migration.
            MutablePreferenceData mutable = preferences.toMutable();
            ConfigKeyFactory factory = ConfigKey.factory;
            mutable.set(new PreferenceKey("triggers_impression_map"), json);
            BrazeLogger.log(mutable, null, null, false, new ReportMessage(26), 7);
            return mutable;
        } catch (Exception e) {
            BrazeLogger.log(manager, priority, e, false, new ReportMessage(27), 4);
            return preferences;
        }
    }
}
