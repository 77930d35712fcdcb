/*
 * Copies the legacy "device_id" string from SharedPreferences into DataStore under
 * "legacy_device_id", once. If the key already exists, the preferences are returned as they are.
 * Otherwise the value is read from the SharedPreferences wrapped by the view and written into the
 * ef4 from c(). Errors are logged and the input is returned, which leaves the key absent for a
 * later attempt.
 */
package app;

import android.content.SharedPreferences;

import unnamed.ConfigKey;
import unnamed.ErrorCategory;
import unnamed.SdkLogger;
import unnamed.ef4;
import unnamed.m15;
import unnamed.na6;
import unnamed.o15;
import unnamed.rw7;

public final class LegacyDeviceIdMigration {

	/**
	 * Migrates the `device_id` from SharedPreferences to DataStore as a string.
	 */
	public final o15 migrateLegacyDeviceId(na6 sharedPreferencesView, o15 preferences) {
		sharedPreferencesView.getClass();
		preferences.getClass();
		ConfigKeyFactory configKeyFactory = ConfigKey.factory;
		m15 key = new m15("legacy_device_id");
		if (((ef4) preferences).a.containsKey(key)) {
			return preferences;
		}

		try {
			ef4 updatedPreferences = preferences.c();
			SharedPreferences sharedPrefs = sharedPreferencesView.a;
			sharedPreferencesView.a("device_id");
			String legacyDeviceIdValue = sharedPrefs.getString("device_id", "");
			// A missing id falls back to "", so the key is still written and the migration counts
			// as done even when there is no legacy id.
			String string = legacyDeviceIdValue != null ? legacyDeviceIdValue : "";
			updatedPreferences.g(new m15("legacy_device_id"), string);
			return updatedPreferences;
		} catch (Exception e) {
			rw7 errorMessageSupplier = new rw7(27);
			SdkLogger.log(
				this, ErrorCategory.E,
				e, false,
				errorMessageSupplier,
				4);
			return preferences;
		}
	}

	public static final String migrationErrorMessage() {
		return "Failed to migrate legacy device id to DataStore.";
	}
}
