/*
 * Caches PubAppAssetsData with its update time. data is null until assigned, and updatedAt starts
 * at the epoch (0 ms).
 */
package co.vellezo.offerwall.core;

import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsData;

import java.util.Date;

public final class PubAppAssetsCache implements PubAppAssetsCacheable {
   public PubAppAssetsData data;
   public Date updatedAt;

   public PubAppAssetsCache() {
      this.updatedAt = new Date(0L);
   }
}
