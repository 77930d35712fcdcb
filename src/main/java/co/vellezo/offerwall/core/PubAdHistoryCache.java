/*
 * Caches PubAdHistoryData with its update time. data is null until set, and updatedAt starts at
 * the epoch.
 */
package co.vellezo.offerwall.core;

import co.vellezo.g.offerwall.core.data.dto.PubAdHistoryData;

import java.util.Date;

public final class PubAdHistoryCache implements Historical {
   public PubAdHistoryData data;
   public Date updatedAt;

   public PubAdHistoryCache() {
      this.updatedAt = new Date(0L);
   }
}
