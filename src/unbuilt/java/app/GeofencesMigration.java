/*
 * Function object bound to a LegacyStoreMigrator. When it is invoked with a shared-preferences
 * view, the current preferences and a continuation, it calls migrateListToJson with the fixed list
 * name geofences and returns that result.
 */
package app;

import unnamed.BoundFunctionReference;
import app.ConfigKeyFactory;
import unnamed.Continuation2;
import unnamed.Prefs;
import unnamed.PrefsView;
import unnamed.TriFunction;

public final class GeofencesMigration extends BoundFunctionReference implements TriFunction {
    public GeofencesMigration(LegacyStoreMigrator legacyStoreMigrator) {
        super(3, legacyStoreMigrator, LegacyStoreMigrator.class, "migrateGeofencesListToJson", "migrateGeofencesListToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PrefsView sharedPreferencesView = (PrefsView) obj;
        Prefs currentData = (Prefs) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        LegacyStoreMigrator legacyStoreMigrator = (LegacyStoreMigrator) this.receiver;
        ConfigKey configKey = ConfigKeyFactory.current;
        // The literal geofences chooses which stored list is migrated; the view and the current
        // preferences are passed through unchanged.
        return legacyStoreMigrator.migrateListToJson(sharedPreferencesView, currentData, "geofences");
    }
}
