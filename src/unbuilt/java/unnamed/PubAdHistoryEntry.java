/*
 * Mutable record pairing ad history data with a Date; both start null.
 */
package unnamed;

import co.vellezo.g.offerwall.core.data.dto.PubAdHistoryData;

import java.util.Date;

public final class PubAdHistoryEntry implements PubAdHistoryLocalDataSource {
    public PubAdHistoryData data;
    public Date timestamp;
}
