/*
 * Moves every Long-valued entry from a SharedPreferences view into a single JSON string stored
 * under the "push_max_campaigns" DataStore key. The class is a three-argument function bound to a
 * PushMaxStorageMigrator receiver. invoke casts its arguments to the shared-preferences view, the
 * current preferences and a continuation. If the key already exists, it returns the preferences
 * unchanged. Otherwise it collects the entries, serializes them, writes the string into the ef4
 * obtained from c() and returns that ef4. Any failure inside the outer try is logged, and the
 * incoming preferences are returned.
 */
package app;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ConfigKey;
import unnamed.Dispatcher;
import unnamed.ErrorCategory;
import unnamed.LazyValueSupplier;
import unnamed.LogMessageSupplier3;
import unnamed.PayloadD;
import unnamed.PushMaxStorageMigrator;
import unnamed.SdkLogger;
import unnamed.ef4;
import unnamed.k95;
import unnamed.kj;
import unnamed.kn6;
import unnamed.l95;
import unnamed.lg3;
import unnamed.m15;
import unnamed.na6;
import unnamed.np2;
import unnamed.o15;
import unnamed.q8;
import unnamed.qy0;
import unnamed.rz3;
import unnamed.uz0;

public final class PushMaxStorageMigration extends q8 implements np2 {

	public PushMaxStorageMigration(Object context) {
		// The 3 passed here matches the three arguments that invoke receives; the context object
		// becomes this.receiver, which invoke casts back to PushMaxStorageMigrator.
		super(3, context, PushMaxStorageMigrator.class, "migratePushMaxStorageToJson", "migratePushMaxStorageToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {

		na6 sharedPreferencesView = (na6) obj;
		o15 preferencesView = (o15) obj2;
		qy0 continuation = (qy0) obj3;
		PushMaxStorageMigrator migration = (PushMaxStorageMigrator) this.receiver;
		migration.getClass();

		ErrorCategory errorCategory = ErrorCategory.E;
		sharedPreferencesView.getClass();
		preferencesView.getClass();
		SdkLogger.log(migration, null, null, false, new LazyValueSupplier(27), 7);

		ConfigKeyFactory configKeyFactory = ConfigKey.factory;
		m15 key = new m15("push_max_campaigns");

		// If the key is present, the migration has already been written, so the same preferences
		// object is returned; repeated runs therefore change nothing.
		if (((ef4) preferencesView).a.containsKey(key)) {
			return preferencesView;
		}

		try {
			// LinkedHashMap keeps the iteration order of the shared-preferences entries, so the
			// JSON object lists campaigns in that same order.
			LinkedHashMap campaigns = new LinkedHashMap();
			// Only Long values are migrated; anything else is logged and skipped.
			for (Object item : sharedPreferencesView.b().entrySet()) {
				Map.Entry entry = (Map.Entry) item;
				String campaignKey = (String) entry.getKey();
				Object value = entry.getValue();
				if (value instanceof Long) {
					campaigns.put(campaignKey, value);
					SdkLogger.log(
						PayloadD.pushMaxMigrator, null, null, false,
						new k95(campaignKey, (Long) value, 1),
						7);
				} else {
					SdkLogger.log(
						PayloadD.pushMaxMigrator, null, null,
						false,
						new LogMessageSupplier3(2, value),
						7);
				}
			}

			Dispatcher dispatcher = Dispatcher.INSTANCE;
			String jsonString;
			try {
				lg3 serializer = lg3.d;
				serializer.getClass();
				kn6 stringSerializer = kn6.a;
				rz3 longSerializer = rz3.a;
				// The campaign map is serialized through the kj wrapper built around rz3.a, the
				// serializer paired with the Long values collected above.
				jsonString = serializer.b(new kj(longSerializer, 1), campaigns);
			} catch (Exception exception) {
				SdkLogger.log(dispatcher, errorCategory, exception, false, uz0.g, 4);
				// If serialization fails, the key is still written, as an empty JSON object, so
				// the top check treats the migration as done and it does not run again.
				jsonString = "{}";
			}

			// All writes go to the ef4 returned by c(), and that ef4 is what the caller receives
			// on success.
			ef4 updatedPreferences = preferencesView.c();
			ConfigKeyFactory configKeyFactoryCopy = ConfigKey.factory;
			updatedPreferences.g(new m15("push_max_campaigns"), jsonString);
			SdkLogger.log(updatedPreferences, null, null, false, new l95(campaigns, 1), 7);
			return updatedPreferences;
		} catch (Exception e) {
			SdkLogger.log(
				migration, errorCategory,
				e, false,
				new LazyValueSupplier(28),
				4);
			// On failure the input is returned without the key, so the containsKey check lets a
			// later run try again.
			return preferencesView;
		}
	}
}
