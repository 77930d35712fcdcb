/*
 * Remembers push-click events by their cid property for a fixed window, so that repeats can be
 * rejected. Entries are stored as one JSON map from key to expiry millis in a preferences-backed
 * store. loadEntries decodes that map, saveEntries encodes it, and checkAndRecord consults and
 * extends it. Both pruning and recording launch background tasks instead of writing inline, so a
 * call returns before storage changes. Construction runs one pruning pass.
 */
package app;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AsyncLock;
import unnamed.AsyncLockImpl;
import unnamed.BooleanValueSerializer;
import unnamed.ClassReferenceFactory;
import unnamed.CollectionSerializer;
import unnamed.ConfigKey;
import unnamed.CoroutineLaunchKt;
import unnamed.DoubleValueSerializer;
import unnamed.EmptyMapValue;
import unnamed.EqualityChecks;
import unnamed.ErrorCategory;
import unnamed.EventMessage;
import unnamed.FloatValueSerializer;
import unnamed.IndexedMessage;
import unnamed.IntValueSerializer;
import unnamed.JsonFormat;
import unnamed.JsonSerialization;
import unnamed.KeyValueStore;
import unnamed.KotlinClassRef;
import unnamed.LongValueSerializer;
import unnamed.MapSerializers;
import unnamed.PreferencesKeyValueStore;
import unnamed.ReflectionHolder;
import unnamed.SdkLogger;
import unnamed.StaticMessages;
import unnamed.StorageKeyMessage;
import unnamed.StringChecks;
import unnamed.StringMessage;
import unnamed.StringValueSerializer;
import unnamed.TimeUtils;
import unnamed.TypeCasts;

public final class EventDuplicationCache {

    public final PreferencesKeyValueStore storage;

    public final AsyncLock lock;

    /**
     * Builds the store from the context and the two strings, then prunes at once, so entries
     * already past expiry are queued for removal as soon as the cache exists.
     */
    public EventDuplicationCache(Context context, String str, String str2) {
        AsyncLock lock = new AsyncLockImpl();
        this.storage = new PreferencesKeyValueStore(context, str, str2);
        this.lock = lock;
        removeExpiredEntries();
    }

    /**
     * Writes the whole given map as a single value, so any entry missing from it is dropped from
     * storage.
     */
    public static final void saveEntries(EventDuplicationCache cache, Map map) {
        ErrorCategory errorCategory = ErrorCategory.E;
        KeyValueStore keyValueStore = cache.storage;
        ConfigKey key = ConfigKey.EVENT_DUPLICATION_VALIDATION_STORAGE_MAP;
        try {
            JsonSerialization serialization = JsonSerialization.INSTANCE;
            String json;
            try {
                json = JsonFormat.Default.encode(new CollectionSerializer(LongValueSerializer.INSTANCE, 1), map);
            } catch (Exception e) {
                SdkLogger.log(serialization, errorCategory, e, false, StaticMessages.ENCODE_FAILED, 4);
                // On an encode failure an empty JSON object is written, which clears every stored
                // entry instead of keeping the old data.
                json = "{}";
            }
            keyValueStore.writeData(key, json);
        } catch (Exception e) {
            KeyValueStore.Companion.getClass();
            SdkLogger.logTagged(KeyValueStore.TAG, errorCategory, e, false, new StorageKeyMessage(key, 4), 8);
        }
    }

    public final void removeExpiredEntries() {
        // One timestamp is taken for the whole pass, so every entry is judged against the same
        // instant.
        long now = TimeUtils.nowInMilliseconds();
        for (Map.Entry entry : (Set<Map.Entry>) loadEntries().entrySet()) {
            try {
                // Expiry is inclusive: with a stored value of 5000, now = 5000 removes the entry
                // and now = 4999 keeps it.
                if (now >= ((Number) entry.getValue()).longValue()) {
                    String key = (String) entry.getKey();
                    // Removal is launched, not awaited, so a loadEntries call made right after
                    // this loop may still see the entry.
                    CoroutineLaunchKt.launch(new RemoveEntryTask(this, key, null));
                }
            } catch (Exception e) {
                SdkLogger.log(this, ErrorCategory.E, e, false, new IndexedMessage(6, entry), 4);
                String key2 = (String) entry.getKey();
                CoroutineLaunchKt.launch(new RemoveEntryTask(this, key2, null));
            }
        }
    }

    /**
     * Builds the log text for an entry whose expiry could not be read.
     */
    public static final String removeExpiredEntries$lambda$1(Map.Entry entry) {
        return "Failed to get expiration time. Deleting entry: " + entry;
    }

    /**
     * Returns true when the event should go ahead and false for a duplicate. Only PUSH_CLICKED
     * events are tracked; every other type returns true without touching storage.
     */
    public final boolean checkAndRecord(TrackedEvent event) {
        try {
            AppEvent appEvent = (AppEvent) event;
            if (appEvent.type != EventType.PUSH_CLICKED) {
                return true;
            }

            // Prunes first, so expired keys are queued for removal before the lookup.
            removeExpiredEntries();
            // The key is the type's string form followed by the cid property, e.g. type
            // PUSH_CLICKED with cid "abc" gives "PUSH_CLICKED" + "abc".
            String key = appEvent.type + appEvent.properties.getString("cid");
            if (loadEntries().containsKey(key)) {
                SdkLogger.log(this, null, null, false, new EventMessage(event, 3), 7);
                return false;
            }

            // Entries expire after seven days.
            long now = TimeUtils.nowInMilliseconds() + 604800000L;
            // The value named now actually holds the expiry: a current time of 1,000 ms gives
            // 604,801,000 ms. The store is queued in the background and true is returned at once,
            // so a first occurrence is always allowed.
            CoroutineLaunchKt.launch(new StoreEntryTask(this, key, now, null));
            return true;
        } catch (Throwable thrown) {
            // Failures, such as a ClassCastException when the event is not an AppEvent, reach the
            // caller unchanged instead of being logged.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a fresh mutable LinkedHashMap from key to expiry, never null. Blank text, the
     * literal text null, a decode failure, an unsupported value type and a read failure all give
     * an empty map.
     */
    public final Map loadEntries() {
        ErrorCategory errorCategory = ErrorCategory.E;
        KeyValueStore keyValueStore = this.storage;
        ConfigKey key = ConfigKey.EVENT_DUPLICATION_VALIDATION_STORAGE_MAP;
        try {
            String jsonString = (String) keyValueStore.readData(key, "");
            // Blank text means nothing is stored, so an empty map is returned without running the
            // decoder.
            if (StringChecks.isBlank(jsonString)) {
                return new LinkedHashMap();
            }
            JsonSerialization serialization = JsonSerialization.INSTANCE;
            Map entries = EmptyMapValue.INSTANCE;
            // Also skips text that is exactly null after trimming, e.g. "  null ".
            if (!StringChecks.isBlank(jsonString) && !EqualityChecks.areEqual(StringChecks.trim(jsonString).toString(), "null")) {
                try {
                    ClassReferenceFactory reflection = ReflectionHolder.factory;
                    // The value serializer is picked by comparing the expected value type with
                    // each supported type in turn. When none matches, a message is logged and
                    // entries stays empty.
                    KotlinClassRef valueType = reflection.getKotlinClass(Long.class);
                    if (valueType.equals(reflection.getKotlinClass(String.class))) {
                        entries = (Map) JsonFormat.Default.decode(MapSerializers.withStringKeys(StringValueSerializer.INSTANCE), jsonString);
                    } else if (valueType.equals(reflection.getKotlinClass(long.class))) {
                        entries = (Map) JsonFormat.Default.decode(MapSerializers.withStringKeys(LongValueSerializer.INSTANCE), jsonString);
                    } else if (valueType.equals(reflection.getKotlinClass(boolean.class))) {
                        entries = (Map) JsonFormat.Default.decode(MapSerializers.withStringKeys(BooleanValueSerializer.INSTANCE), jsonString);
                    } else if (valueType.equals(reflection.getKotlinClass(int.class))) {
                        entries = (Map) JsonFormat.Default.decode(MapSerializers.withStringKeys(IntValueSerializer.INSTANCE), jsonString);
                    } else if (valueType.equals(reflection.getKotlinClass(double.class))) {
                        entries = (Map) JsonFormat.Default.decode(MapSerializers.withStringKeys(DoubleValueSerializer.INSTANCE), jsonString);
                    } else if (!valueType.equals(reflection.getKotlinClass(float.class))) {
                        SdkLogger.log(serialization, errorCategory, null, false, DeserializationTypeMessage.INSTANCE, 6);
                    } else {
                        entries = (Map) JsonFormat.Default.decode(MapSerializers.withStringKeys(FloatValueSerializer.INSTANCE), jsonString);
                    }
                } catch (Exception e) {
                    // Malformed JSON is logged together with the offending text, and the empty
                    // default stands.
                    SdkLogger.log(serialization, errorCategory, e, false, new StringMessage(jsonString, 1), 4);
                }
            }
            // Copied into a new LinkedHashMap so callers can change the result even when the
            // decoded or default map is read-only.
            return TypeCasts.asMutableMap(new LinkedHashMap(entries));
        } catch (Exception e) {
            KeyValueStore.Companion.getClass();
            // Read failures from the store are logged under the store's tag and yield an empty
            // map.
            SdkLogger.logTagged(KeyValueStore.TAG, errorCategory, e, false, new StorageKeyMessage(key, 2), 8);
            return new LinkedHashMap();
        }
    }

    /**
     * Builds the log text for a rejected duplicate event.
     */
    public static final String duplicateMessage(TrackedEvent event) {
        return "Event already seen in cache. Ignoring duplicate: " + event;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
