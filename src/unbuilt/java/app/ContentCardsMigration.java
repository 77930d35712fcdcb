/*
 * Migrates content card metadata from an old shared-preferences view into a preferences snapshot,
 * as a three-argument function bound to a ContentCardsStorageMigrations receiver. invoke takes the
 * view, the current snapshot and a continuation. If the snapshot already holds a dismissed key, it
 * is returned as is. Otherwise invoke copies the snapshot, rewrites three string sets as encoded
 * lists, copies three long timestamps and one string, and returns the copy. Any failure returns
 * the original snapshot instead.
 */
package app;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionHelpers;
import unnamed.CollectionSerializer;
import unnamed.ContentCardsStorageMigrations;
import unnamed.ContinuationHandle;
import unnamed.EmptySetValue;
import unnamed.ErrorCategory;
import unnamed.FunctionReferenceBase;
import unnamed.JsonFormat;
import unnamed.JsonSerialization;
import unnamed.MigrationMessage;
import unnamed.MutablePreferenceSnapshot;
import unnamed.PreferenceKey;
import unnamed.PreferenceSnapshot;
import unnamed.PreferencesView;
import unnamed.SdkLogger;
import unnamed.StaticMessages;
import unnamed.StringValueSerializer;
import unnamed.TriFunction;

public final class ContentCardsMigration extends FunctionReferenceBase implements TriFunction {
    public ContentCardsMigration(Object obj) {
        // Passes arity 3 and the bound receiver; invoke later reads that receiver back as
        // this.receiver.
        super(3, obj, ContentCardsStorageMigrations.class, "migrateContentCardsMetadataToJson", "migrateContentCardsMetadataToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferencesView preferencesView = (PreferencesView) obj;
        PreferenceSnapshot snapshot = (PreferenceSnapshot) obj2;
        ContinuationHandle continuation = (ContinuationHandle) obj3;
        ContentCardsStorageMigrations migrations = (ContentCardsStorageMigrations) this.receiver;
        migrations.getClass();
        SharedPreferences sharedPreferences = preferencesView.sharedPreferences;
        snapshot.getClass();

        // The start is logged before the guard, so a skipped run still leaves a start entry in the
        // log.
        SdkLogger.log(migrations, null, null, false, new MigrationMessage(5), 7);
        // The dismissed key acts as the done marker. When it is present, repeat calls return the
        // snapshot untouched, so running the migration twice changes nothing.
        if (((MutablePreferenceSnapshot) snapshot).values.containsKey(new PreferenceKey("dismissed"))) {
            return snapshot;
        }
        try {
            // All writes go to this mutable copy. If any later step throws, the catch returns the
            // untouched original, so a half-migrated snapshot is never returned.
            MutablePreferenceSnapshot preferences = snapshot.toMutable();
            Set dismissedCardIds = preferencesView.getStringSet("dismissed");
            // A missing set becomes an empty set, so the key is still written, holding an encoded
            // empty collection.
            if (dismissedCardIds == null) {
                dismissedCardIds = EmptySetValue.INSTANCE;
            }

            // The list keeps the set's iteration order, and that order becomes the element order
            // in the encoded text.
            List orderedList = CollectionHelpers.toList(dismissedCardIds);
            ErrorCategory errorCategory = ErrorCategory.E;
            JsonSerialization serialization = JsonSerialization.INSTANCE;

            String dismissedJson;
            try {
                dismissedJson = JsonFormat.Default.encode(new CollectionSerializer(StringValueSerializer.INSTANCE, 0), orderedList);
            } catch (Exception e) {
                SdkLogger.log(serialization, errorCategory, e, false, StaticMessages.ENCODE_FAILED, 4);
                // Fallback when encoding fails: for a list that is not also a Map this yields
                // "[]", so the key is still set instead of being lost.
                dismissedJson = orderedList instanceof Map ? "{}" : "[]";
            }

            preferences.set(new PreferenceKey("dismissed"), dismissedJson);
            Set expiredIds = preferencesView.getStringSet("expired");
            if (expiredIds == null) {
                expiredIds = EmptySetValue.INSTANCE;
            }

            List orderedList2 = CollectionHelpers.toList(expiredIds);
            String expiredJson;
            try {
                expiredJson = JsonFormat.Default.encode(new CollectionSerializer(StringValueSerializer.INSTANCE, 0), orderedList2);
            } catch (Exception e2) {
                SdkLogger.log(serialization, errorCategory, e2, false, StaticMessages.ENCODE_FAILED, 4);
                // Same encode-or-fall-back step as for dismissed ids; here the result goes under
                // expired.
                expiredJson = orderedList2 instanceof Map ? "{}" : "[]";
            }

            preferences.set(new PreferenceKey("expired"), expiredJson);

            Set testIds = preferencesView.getStringSet("test");
            if (testIds == null) {
                testIds = EmptySetValue.INSTANCE;
            }

            List orderedTestList = CollectionHelpers.toList(testIds);
            String testJson;
            try {
                testJson = JsonFormat.Default.encode(new CollectionSerializer(StringValueSerializer.INSTANCE, 0), orderedTestList);
            } catch (Exception e3) {
                SdkLogger.log(serialization, errorCategory, e3, false, StaticMessages.ENCODE_FAILED, 4);
                testJson = orderedTestList instanceof Map ? "{}" : "[]";
            }

            preferences.set(new PreferenceKey("test"), testJson);

            // Each scalar is read straight from the SharedPreferences behind the view, after
            // checkKey. A missing key reads as 0, so an absent timestamp migrates as 0 rather than
            // being skipped.
            preferencesView.checkKey("last_card_updated_at");
            long lastCardUpdatedAt = sharedPreferences.getLong("last_card_updated_at", 0L);
            preferences.set(new PreferenceKey("last_card_updated_at"), lastCardUpdatedAt);

            preferencesView.checkKey("last_full_sync_at");
            long lastFullSyncAt = sharedPreferences.getLong("last_full_sync_at", 0L);
            preferences.set(new PreferenceKey("last_full_sync_at"), lastFullSyncAt);

            preferencesView.checkKey("last_storage_update_timestamp");
            long lastStorageUpdateTimestamp = sharedPreferences.getLong("last_storage_update_timestamp", 0L);
            preferences.set(new PreferenceKey("last_storage_update_timestamp"), lastStorageUpdateTimestamp);

            preferencesView.checkKey("last_accessed_sdk_version");
            // The null check covers a null result from getString as well as a missing key, so the
            // stored value is never null.
            String lastAccessedSdkVersion = sharedPreferences.getString("last_accessed_sdk_version", "44.0.0");
            preferences.set(new PreferenceKey("last_accessed_sdk_version"), lastAccessedSdkVersion != null ? lastAccessedSdkVersion : "44.0.0");

            SdkLogger.log(migrations, null, null, false, new MigrationMessage(6), 7);
            return preferences;
        } catch (Exception e4) {
            SdkLogger.log(migrations, ErrorCategory.E, e4, false, new MigrationMessage(7), 4);
            return snapshot;
        }
    }
}
