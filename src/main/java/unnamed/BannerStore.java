package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The banners the bridge keeps, one store for each app, by placement id. shared holds the stores;
 * forContext gives the one of a context's app.
 */
public final class BannerStore {
    public static final BannerStore shared = new BannerStore();
    private final Map<Context, BannerStore> stores = new WeakHashMap<>();
    private final Map<String, StoredBanner> banners = new HashMap<>();

    public synchronized BannerStore forContext(Context context) {
        Context app = context.getApplicationContext();
        BannerStore store = this.stores.get(app);
        if (store == null) {
            store = new BannerStore();
            this.stores.put(app, store);
        }
        return store;
    }

    /** Keeps the banner of this placement as dismissed, so that it stays hidden. */
    public synchronized void dismiss(String placementId) {
        StoredBanner banner = new StoredBanner();
        banner.isDismissed = true;
        this.banners.put(placementId, banner);
    }

    /** Null when no banner of this placement is kept. */
    public synchronized StoredBanner find(String placementId) {
        return this.banners.get(placementId);
    }
}
