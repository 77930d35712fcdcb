/*
 * Caches CompletesData with its update time. data stays null until assigned, and updatedAt starts
 * at the epoch (0 ms).
 */
package co.vellezo.offerwall.core;

import co.vellezo.g.offerwall.core.data.dto.CompletesData;

import java.util.Date;

public final class CompletesCache implements Completable {
   public CompletesData data;
   public Date updatedAt;

   public CompletesCache() {
      this.updatedAt = new Date(0L);
   }
}
