/*
 * Caches PubAdListData with its update time. data is null until set, and updatedAt starts at the
 * epoch.
 */
package co.vellezo.offerwall.core;

import co.vellezo.g.offerwall.core.data.dto.PubAdListData;

import java.util.Date;

public final class PubAdListCache implements PubAdListCacheable {
   public PubAdListData data;
   public Date updatedAt;

   public PubAdListCache() {
      this.updatedAt = new Date(0L);
   }
}
