/*
 * Data store migration that copies every Long value from a shared preferences view into one JSON
 * string under the push_delivery_events key. invoke takes the view, the current preferences and a
 * continuation; it returns the preferences unchanged when the key already exists, and otherwise a
 * mutable copy with the encoded map added. Entries of other types are dropped, a failed encode
 * stores an empty JSON object, and any other failure logs an error and returns the original
 * preferences.
 */
package app;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.CollectionCodec;
import unnamed.ConfigKey;
import unnamed.Continuation2;
import unnamed.Dispatcher;
import unnamed.ErrorReporter;
import unnamed.JsonCodec;
import unnamed.KeyValueMessage;
import unnamed.LazyValueSupplier;
import unnamed.LogLevel;
import unnamed.LongCodec;
import unnamed.MapMessage;
import unnamed.MutablePrefsSnapshot;
import unnamed.PayloadB;
import unnamed.PrefsKey;
import unnamed.PrefsSnapshot;
import unnamed.PushDeliveryMigrations;
import unnamed.ReceiverFunctionRef;
import unnamed.SerializationMessages;
import unnamed.SharedPrefsView;
import unnamed.StringCodec;
import unnamed.TriFunction;

public final class PushDeliveryEventsMigration extends ReceiverFunctionRef implements TriFunction {
    public PushDeliveryEventsMigration(Object obj) {
        // Binds to migratePushDeliveryEventsToJson on the receiver, with arity 3 for the view, the
        // preferences and the continuation.
        super(3, obj, PushDeliveryMigrations.class, "migratePushDeliveryEventsToJson", "migratePushDeliveryEventsToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String encoded;
        SharedPrefsView prefsView = (SharedPrefsView) obj;
        PrefsSnapshot prefs = (PrefsSnapshot) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        // The receiver is the PushDeliveryMigrations object given to the constructor.
        PushDeliveryMigrations migrations = (PushDeliveryMigrations) this.receiver;
        Objects.requireNonNull(migrations);
        prefsView.getClass();
        prefs.getClass();
        ErrorReporter.log(migrations, null, null, false, new LazyValueSupplier(25), 7);
        ConfigKeyFactory keyFactory = ConfigKey.Companion;
        PrefsKey key = new PrefsKey("push_delivery_events");
        // Already migrated: leave the preferences untouched.
        if (((MutablePrefsSnapshot) prefs).entries.containsKey(key)) {
            return prefs;
        }
        try {
            // LinkedHashMap keeps the view's iteration order in the encoded JSON.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator iterator = prefsView.getAll().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                // Only Long values are kept; for example entries a=5L, b="x", c=true yield the map
                // {a=5}.
                if (value instanceof Long) {
                    linkedHashMap.put(str, value);
                    ErrorReporter.log(PayloadB.pushDeliveryMigrations, null, null, false, new KeyValueMessage(str, (Long) value, 0), 7);
                }
            }
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            try {
                JsonCodec json = JsonCodec.DEFAULT;
                json.getClass();
                StringCodec stringCodec = StringCodec.INSTANCE;
                LongCodec longCodec = LongCodec.INSTANCE;
                encoded = json.encodeToString(new CollectionCodec(longCodec, 1), linkedHashMap);
            } catch (Exception e) {
                ErrorReporter.log(dispatcher, LogLevel.E, e, false, SerializationMessages.ENCODE_FAILED, 4);
                // On encode failure the key is still written, here as an empty JSON object, so the
                // check above stops the migration from running again.
                encoded = "{}";
            }
            // Writes go into a mutable copy; the incoming prefs are returned only on the
            // early-exit and error paths.
            MutablePrefsSnapshot mutablePrefs = prefs.toMutable();
            ConfigKeyFactory keyFactory2 = ConfigKey.Companion;
            mutablePrefs.set(new PrefsKey("push_delivery_events"), encoded);
            ErrorReporter.log(mutablePrefs, null, null, false, new MapMessage(linkedHashMap, 0), 7);
            return mutablePrefs;
        } catch (Exception e2) {
            // Failures while reading the view land here; the original preferences come back with
            // the key absent, so a later run can try again.
            ErrorReporter.log(migrations, LogLevel.E, e2, false, new LazyValueSupplier(26), 4);
            return prefs;
        }
    }
}
