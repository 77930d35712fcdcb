/*
 * A value object that pairs a campaign id with a timestamp; equals and hashCode both use the two
 * fields.
 */
package app;

import unnamed.ac3;
import unnamed.go6;

public final class CampaignData {

	public CampaignData(String campaignId, long timestamp) {
		campaignId.getClass();
		this.campaignId = campaignId;
		this.timestamp = timestamp;
	}

	@Override
	public final String toString() {
		return go6.m(new StringBuilder("CampaignData(id=").append(this.campaignId).append(", timestamp="), this.timestamp, ')');
	}

	@Override
	public final int hashCode() {
		// Combines both fields so that objects with equal ids and equal timestamps hash alike, as
		// equals requires.
		return (this.campaignId.hashCode() * 31) + Long.hashCode(this.timestamp);
	}

	@Override
	public final boolean equals(Object other) {

		if (this == other) {
			return true;
		}
		if (!(other instanceof CampaignData)) {
			return false;
		}

		CampaignData cardData = (CampaignData) other;
		// Two objects are equal only when ac3.e accepts the two ids and the timestamps match
		// exactly.
		return (!ac3.e(this.campaignId, cardData.campaignId)) ? false : (this.timestamp == cardData.timestamp);
	}

	public final String campaignId;

	public final long timestamp;
}
