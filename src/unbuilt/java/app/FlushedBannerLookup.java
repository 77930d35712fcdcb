/*
 * Function reference bound to a BannerStore that finds a banner by id while holding the store's
 * lock. It scans the banners list first, falls back to the bannersById map and returns null when
 * neither holds the id.
 */
package app;

import java.util.Iterator;
import java.util.concurrent.locks.Lock;

import kotlin.jvm.functions.Function1;

import unnamed.Banner;
import unnamed.BaseFunctionReference;

public final class FlushedBannerLookup extends BaseFunctionReference implements Function1 {
    public FlushedBannerLookup(BannerStore bannerStore) {
        super(1, bannerStore, BannerStore.class, "bannerForFlushedAnalytics", "bannerForFlushedAnalytics$android_sdk_base(Ljava/lang/String;)Lcom/braze/models/Banner;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null id fails here with NullPointerException before the lock is taken.
        str.getClass();
        BannerStore bannerStore = (BannerStore) this.receiver;
        bannerStore.getClass();
        Lock lock = bannerStore.lock;
        // The list scan and the map fallback both run under one hold of the lock, which finally
        // releases even if a cast throws.
        lock.lock();
        try {
            Iterator it = bannerStore.banners.iterator();
            Object found = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The first matching id wins, and a hit in the list skips the map lookup.
                if (((Banner) next).id.equals(str)) {
                    found = next;
                    break;
                }
            }
            Banner banner = (Banner) found;
            if (banner == null) {
                banner = (Banner) bannerStore.bannersById.get(str);
            }
            return banner;
        } finally {
            lock.unlock();
        }
    }
}
