/*
 * Reads and writes SDK settings in a preference store bound to a Context. readConfig maps a raw
 * key through the factory before reading. resetCache stores any supplied API key and custom
 * endpoint, then resets a cache taken from the client or, failing that, one built from the
 * Context.
 */
package unnamed;

import android.content.Context;
import app.ConfigKeyFactory;

public final class ConfigCache {
    public final Context context;
    public final PreferenceStore store;

    public ConfigCache(Context context) {
        this.context = context;
        this.store = new PreferenceStore(context);
    }

    public final String readConfig(String key, String defaultValue) {
        ConfigKey configKey = ConfigKey.FACTORY.invoke(key);
        if (configKey != null) {
            return store.readString(configKey, defaultValue);
        }
        // A key the factory cannot map returns null, not defaultValue.
        return null;
    }

    public final void resetCache(ResetRequest request) {
        SdkLog.log(this, LogPriority.I, null, false, new ResetTask(request, 2), 6);

        String apiKey = request.apiKey;
        ConfigStore store = this.store;
        // Null request fields leave the stored values as they are.
        if (apiKey != null) {
            store.writeData(ConfigKey.API_KEY, apiKey);
        }

        ConfigKeyFactory factory = ConfigKey.FACTORY;
        String customEndpoint = request.customEndpoint;
        if (customEndpoint != null) {
            store.writeData(ConfigKey.CUSTOM_ENDPOINT, customEndpoint);
        }

        factory = ConfigKey.FACTORY;
        factory = ConfigKey.FACTORY;
        Context context = this.context;
        SdkClient client = SdkClient.INSTANCE.getInstance(context);
        CacheResettable cacheResetter;
        // Without a client cache, a resetter built over the Context does the reset.
        if (client.cache != null) {
            cacheResetter = client.getCache();
        } else {
            SdkLog.log(client, null, null, false, new NoOpTask(16), 7);
            cacheResetter = new ContextCacheResetter(context);
        }
        cacheResetter.resetCache$android_sdk_base();
    }
}
