/*
 * Acts as a three-argument function bound to a FeatureFlagStorage receiver. It takes a preferences
 * view, the current preferences and a continuation, and returns preferences that hold an
 * ff_impressions_map entry. If that key is already present, the input comes back untouched, so
 * running it again changes nothing. Otherwise it gathers every Boolean value from the view,
 * encodes them as a string-to-boolean JSON map, and stores that string under the key. A failure
 * while collecting falls back to the original preferences.
 */
package app;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AdaptedReference;
import unnamed.BooleanCodec;
import unnamed.ContextPayloadA;
import unnamed.Continuation2;
import unnamed.Dispatcher;
import unnamed.ErrorCategory;
import unnamed.FeatureFlagStorage;
import unnamed.ImpressionLogMessage;
import unnamed.JsonFormat;
import unnamed.LogMessages;
import unnamed.MapCodec;
import unnamed.MutablePrefs;
import unnamed.PrefKey;
import unnamed.Prefs;
import unnamed.PrefsView;
import unnamed.SdkLogger;
import unnamed.TriFunction;
import unnamed.ValueSupplier2;

/* Copies the boolean impression flags of the shared preferences into a single JSON entry. */
public final class FeatureFlagImpressionMigration
extends AdaptedReference
implements TriFunction {
    public FeatureFlagImpressionMigration(Object object) {
        // Arity 3 matches the three arguments of invoke, and object becomes the receiver that
        // invoke casts to FeatureFlagStorage.
        super(3, object, FeatureFlagStorage.class, "migrateFeatureFlagImpressionMapToJson", "migrateFeatureFlagImpressionMapToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object viewArg, Object preferencesArg, Object continuationArg) {
        PrefsView view = (PrefsView)viewArg;
        Prefs preferences = (Prefs)preferencesArg;
        Continuation2 continuation = (Continuation2)continuationArg;
        Object result;
        FeatureFlagStorage owner = (FeatureFlagStorage)this.receiver;
        ErrorCategory errorCategory = ErrorCategory.E;
        view.getClass();
        preferences.getClass();
        SdkLogger.log(owner, null, null, false, new ValueSupplier2(17), 7);
        PrefKey impressionsKey = new PrefKey("ff_impressions_map");
        // This check runs before anything is collected, so a second run on migrated preferences
        // returns at once.
        if (((MutablePrefs)preferences).preferencesMap.containsKey(impressionsKey)) {
            result = preferences;
            return result;
        }
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator iterator = view.getAll().entrySet().iterator();
            do {
                if (!iterator.hasNext()) break;
                Map.Entry entry = (Map.Entry)iterator.next();
                String key = (String)entry.getKey();
                Object v = entry.getValue();
                // Only Boolean values are kept, in the view's iteration order; for example, a view
                // holding a=true and b=3 yields just {a=true}.
                if (!(v instanceof Boolean)) continue;
                linkedHashMap.put(key, v);
                SdkLogger.log(ContextPayloadA.storage, null, null, false, new ImpressionLogMessage((Boolean)v, key, 1), 7);
            } while (true);
            // The JSON starts as an empty object, so a failed encode still stores a readable empty
            // map instead of aborting the migration.
            String json = "{}";
            try {
                JsonFormat.DEFAULT.getClass();
                MapCodec serializer = new MapCodec(BooleanCodec.INSTANCE, 1);
                json = JsonFormat.DEFAULT.encode(serializer, linkedHashMap);
            }
            catch (Exception exception) {
                // A serialization failure is logged and not rethrown, so the "{}" default is what
                // gets written.
                SdkLogger.log(Dispatcher.INSTANCE, errorCategory, exception, false, LogMessages.serializationFailure, 4);
            }
            // Writes go to the object returned by toMutable, and that object, not preferences, is
            // what this path returns.
            MutablePrefs updated = preferences.toMutable();
            updated.set(new PrefKey("ff_impressions_map"), json);
            result = updated;
            SdkLogger.log(updated, null, null, false, new ValueSupplier2(18), 7);
            return result;
        }
        catch (Exception exception) {
            // This catches failures from reading the view or writing the key, and returns the
            // unchanged input so the caller keeps its old preferences.
            SdkLogger.log(owner, errorCategory, exception, false, new ValueSupplier2(19), 4);
            result = preferences;
        }
        return result;
    }
}
