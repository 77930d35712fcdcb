/*
 * Supplies the data store for offline user storage, saved under the file name
 * com.braze.offline.user_storage, and on creation migrates all keys from the shared preferences
 * named com.appboy.offline.storagemap into it.
 */
package app;

import android.content.Context;

import java.util.Objects;

import unnamed.BaseMessage;
import unnamed.ConfigDataStore;
import unnamed.DataStoreProvider;
import unnamed.PreferencesMigrationFactory;

public final class OfflineUserStorageProvider extends DataStoreProvider {
    public OfflineUserStorageProvider(Context context) {
        super(context);
        Objects.requireNonNull(context);
    }

    @Override // unnamed.DataStoreProvider
    public final ConfigDataStore getDataStore() {
        // The migration is built on the application context rather than the provider's own
        // context.
        Context applicationContext = getContext().getApplicationContext();
        Objects.requireNonNull(applicationContext);
        return createOrGetDataStore(BaseMessage.listOf(PreferencesMigrationFactory.create(applicationContext, "com.appboy.offline.storagemap", PreferencesMigrationFactory.ALL_KEYS)));
    }

    @Override // unnamed.DataStoreProvider
    public final String getDataStoreFileName() {
        return "com.braze.offline.user_storage";
    }
}
