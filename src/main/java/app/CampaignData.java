/*
 * A value object that pairs a campaign id with a timestamp; equals and hashCode both use the two
 * fields.
 */
package app;


public final class CampaignData {

	public CampaignData(String campaignId, long timestamp) {
		campaignId.getClass();
		this.campaignId = campaignId;
		this.timestamp = timestamp;
	}

	@Override
	public final String toString() {
		return new StringBuilder("CampaignData(id=").append(this.campaignId).append(", timestamp=").append(this.timestamp).append(')').toString();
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
		// Two objects are equal only when the two ids are equal and the timestamps match
		// exactly.
		return (!kotlin.jvm.internal.Intrinsics.areEqual(this.campaignId, cardData.campaignId)) ? false : (this.timestamp == cardData.timestamp);
	}

	public final String campaignId;

	public final long timestamp;
}
