/*
 * Caches an untyped list with its update time, which starts at the epoch (0 ms).
 */
package co.vellezo.offerwall.core;

import java.util.Date;
import java.util.List;

public final class ListCacheItem implements CacheEntry {
   public List items;
   public Date updatedAt;

   public ListCacheItem() {
      this.updatedAt = new Date(0L);
   }
}
