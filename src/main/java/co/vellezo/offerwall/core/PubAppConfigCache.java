/*
 * Caches PubAppConfigData with its update time. data is null until assigned, and updatedAt starts
 * at the epoch (0 ms).
 */
package co.vellezo.offerwall.core;

import co.vellezo.g.offerwall.core.data.dto.PubAppConfigData;

import java.util.Date;

public final class PubAppConfigCache implements PubAppConfigCacheable {
   public PubAppConfigData data;
   public Date updatedAt;

   public PubAppConfigCache() {
      this.updatedAt = new Date(0L);
   }
}
