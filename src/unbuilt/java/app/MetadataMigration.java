/*
 * Moves the string set stored under "tags" in SharedPreferences into DataStore as one JSON string
 * under the same key. The class is bound to a MetadataStorageMigrator receiver. invoke skips the
 * work when "tags" is already present. Otherwise it reads the set, turns it into a list with
 * oo0.M0, serializes the list and writes it into the ef4 from c(). Every path ends at the single
 * return, and on failure that return yields the incoming preferences.
 */
package app;

import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConfigKey;
import unnamed.Dispatcher;
import unnamed.ErrorCategory;
import unnamed.MetadataMigrationSupplier;
import unnamed.MetadataStorageMigrator;
import unnamed.ReportMessage;
import unnamed.SdkLogger;
import unnamed.ef4;
import unnamed.eu1;
import unnamed.kj;
import unnamed.kn6;
import unnamed.lg3;
import unnamed.m15;
import unnamed.na6;
import unnamed.np2;
import unnamed.o15;
import unnamed.oo0;
import unnamed.q8;
import unnamed.qy0;
import unnamed.r36;
import unnamed.uz0;

public final class MetadataMigration extends q8 implements np2 {

	public MetadataMigration(Object context) {
		super(3, context, MetadataStorageMigrator.class, "migrateMetadataToJson", "migrateMetadataToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;", 4);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {

		na6 sharedPreferencesView = (na6) obj;
		o15 preferencesView = (o15) obj2;
		qy0 continuation = (qy0) obj3;
		MetadataStorageMigrator migration = (MetadataStorageMigrator) this.receiver;
		migration.getClass();

		ErrorCategory errorCategory = ErrorCategory.E;
		sharedPreferencesView.getClass();
		preferencesView.getClass();
		SdkLogger.log(migration, null, null, false, new ReportMessage(11), 7);

		ConfigKeyFactory configKeyFactory = ConfigKey.factory;
		m15 key = new m15("tags");

		// If the key is present, the tags were already migrated; the skip is logged and the input
		// is returned untouched.
		if (((ef4) preferencesView).a.containsKey(key)) {
			SdkLogger.log(migration, null, null, false, new ReportMessage(12), 7);
			return preferencesView;
		}

		try {
			eu1 emptySet = eu1.a;
			Set userTags = sharedPreferencesView.c("tags");
			// A missing preference comes back as null; swapping in the empty set eu1.a means the
			// later steps always receive a set.
			if (userTags == null) {
				userTags = emptySet;
			}

			SdkLogger.log(
				migration, null, null,
				false,
				new MetadataMigrationSupplier(0, userTags),
				7);

			List modifiedSet = oo0.M0(userTags);
			Dispatcher dispatcher = Dispatcher.INSTANCE;
			String jsonString;
			try {
				lg3 kCJsonSerializer = lg3.d;
				kCJsonSerializer.getClass();
				jsonString = kCJsonSerializer.b(new kj(kn6.a, 0), modifiedSet);
			} catch (Exception e) {
				SdkLogger.log(dispatcher, errorCategory, e, false, uz0.g, 4);
				// The fallback writes "{}" only if the value is a Map; a List gets "[]", so the
				// stored fallback keeps the shape of the data it stands for.
				jsonString = (modifiedSet instanceof Map) ? "{}" : "[]";
			}

			ef4 updatedPreferences = preferencesView.c();
			ConfigKeyFactory configKeyFactoryCopy = ConfigKey.factory;
			updatedPreferences.g(new m15("tags"), jsonString);
			SdkLogger.log(updatedPreferences, null, null, false, new r36(0, modifiedSet), 7);
			// Reassigning preferencesView lets the one return at the end serve both the success
			// path and the failure path.
			preferencesView = updatedPreferences;
		} catch (Exception e2) {
			// preferencesView still holds the input here, so the "tags" key stays absent and a
			// later run retries the migration.
			SdkLogger.log(
				migration, errorCategory,
				e2, false,
				new ReportMessage(13),
				4);
		}

		return preferencesView;
	}
}
