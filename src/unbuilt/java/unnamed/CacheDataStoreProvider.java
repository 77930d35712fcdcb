/*
 * Supplies a data store whose name is read from preferences under a fixed key, falling back to
 * PreferenceSource.fallback. The name passes through BaseMessage.fromName before the store is
 * created or reused.
 */
package unnamed;

import android.content.Context;

public final class CacheDataStoreProvider extends BaseDataStoreProvider {

    @Override
    public final String getDataStoreFileName() {
        return "com.appboy.support.stringutils.cachefilesuffix";
    }

    public CacheDataStoreProvider(Context context) {
        super(context);
    }

    @Override
    public final ConfigDataStore getDataStore() {
        Context context = getContext();
        String fallback = PreferenceSource.fallback;
        return createOrGetDataStore(BaseMessage.fromName(PreferenceSource.read(context, "com.appboy.support.stringutils.cachefilesuffix", fallback)));
    }
}
