/*
 * Bound three-argument function that moves old event-duplication data into a preferences snapshot.
 * If the snapshot already has the event_duplication_validation_storage_map key, it is returned
 * untouched. Otherwise every entry of the old view is formatted and joined into one
 * comma-separated string, which is stored under that key in a mutable copy, and the copy is
 * returned. Failures are logged and the original snapshot is returned.
 */
package app;

import unnamed.CollectionHelpers;
import unnamed.ContinuationHandle;
import unnamed.DuplicationMigrationMessage;
import unnamed.EntryFormatter;
import unnamed.ErrorCategory;
import unnamed.EventDuplicationStorageMigrations;
import unnamed.FunctionReferenceBase;
import unnamed.MutablePreferenceSnapshot;
import unnamed.PreferenceKey;
import unnamed.PreferenceSnapshot;
import unnamed.PreferencesView;
import unnamed.PreferencesViewMessage;
import unnamed.SdkLogger;
import unnamed.TriFunction;

public final class EventDuplicationMigration extends FunctionReferenceBase implements TriFunction {

    public EventDuplicationMigration(Object obj) {
        super(3, obj, EventDuplicationStorageMigrations.class, "migrateEventDuplicationMap", "migrateEventDuplicationMap(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferencesView preferencesView = (PreferencesView) obj;
        PreferenceSnapshot snapshot = (PreferenceSnapshot) obj2;
        ContinuationHandle continuation = (ContinuationHandle) obj3;
        EventDuplicationStorageMigrations migrations = (EventDuplicationStorageMigrations) this.receiver;
        migrations.getClass();
        // getClass throws NullPointerException on a null view or snapshot before any work starts.
        preferencesView.getClass();
        snapshot.getClass();

        SdkLogger.log(migrations, null, null, false, new DuplicationMigrationMessage(9), 7);
        PreferenceKey eventDuplicationKey = new PreferenceKey("event_duplication_validation_storage_map");
        if (((MutablePreferenceSnapshot) snapshot).values.containsKey(eventDuplicationKey)) {
            return snapshot;
        }

        try {
            // Each entry's text comes from EntryFormatter, with a comma between entries, so a view
            // with two entries yields their two formatted forms joined by one comma.
            String eventDuplicationMap = CollectionHelpers.joinToString(preferencesView.getAll().entrySet(), ",", null, null, new EntryFormatter(14), 30);
            MutablePreferenceSnapshot preferences = snapshot.toMutable();
            preferences.set(eventDuplicationKey, eventDuplicationMap);
            SdkLogger.log(preferences, null, null, false, new PreferencesViewMessage(0, preferencesView), 7);
            return preferences;
        } catch (Exception e) {
            DuplicationMigrationMessage message = new DuplicationMigrationMessage(10);
            SdkLogger.log(migrations, ErrorCategory.E, e, false, message, 4);
            return snapshot;
        }
    }
}
