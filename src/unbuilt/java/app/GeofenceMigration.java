/*
 * Wraps the migrateRegisteredGeofencesListToJson method of a given LegacyStoreMigrator as a
 * three-argument function object, so it can be passed wherever a TriFunction is expected. invoke
 * casts its arguments and calls the method on the stored migrator with a fixed preferences key.
 */
package app;

import unnamed.LegacyPreferencesView;
import unnamed.TriFunction;
import unnamed.PreferencesSnapshot;
import unnamed.Continuation2;
import unnamed.ConfigKey;
import unnamed.FunctionReferenceBase;

public final class GeofenceMigration extends FunctionReferenceBase implements TriFunction {
    public GeofenceMigration(LegacyStoreMigrator migrator) {
        // Arity 3 matches the three arguments that invoke receives, and the migrator becomes the
        // receiver used in invoke.
        super(3, migrator, LegacyStoreMigrator.class, "migrateRegisteredGeofencesListToJson", "migrateRegisteredGeofencesListToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object viewArg, Object preferencesArg, Object continuationArg) {
        LegacyPreferencesView view = (LegacyPreferencesView) viewArg;
        PreferencesSnapshot preferences = (PreferencesSnapshot) preferencesArg;
        Continuation2 continuation = (Continuation2) continuationArg;
        StoreKey defaultKey = ConfigKey.DEFAULT;
        // The key name is fixed here, so callers supply only the view and the preferences.
        Object result = ((LegacyStoreMigrator) this.receiver).migrateRegisteredGeofencesListToJson(view, preferences, "registered_geofences");
        return result;
    }
}
