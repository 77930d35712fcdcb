/*
 * Holds four attribution strings and serializes them to a JSON object. Only fields that are
 * neither null nor blank are written.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionData implements JsonSerializable {
    public final String source;
	public final String campaign;
    public final String adGroup;
    public final String ad;
    static {
		new bo.app.l();
	}

    public AttributionData(
            String source,
            String campaign,
            String adGroup,
            String ad
    ) {
        this.source = source;
        this.campaign = campaign;
        this.adGroup = adGroup;
        this.ad = ad;
    }

    @Override
    public final JSONObject forJsonPut() {
        JSONObject object = new JSONObject();
        // Each key is added independently, so source "x" with a blank campaign gives
        // {"source":"x"}. The adGroup field is written under the lowercase key "adgroup".
        try {
            if (!StringChecks.isNullOrBlank(source)) {
                object.put("source", source);
            }
            if (!StringChecks.isNullOrBlank(campaign)) {
                object.put("campaign", campaign);
            }
            if (!StringChecks.isNullOrBlank(adGroup)) {
                object.put("adgroup", adGroup);
            }
            if (!StringChecks.isNullOrBlank(ad)) {
                object.put("ad", ad);
            }
            return object;
        } catch (JSONException e) {
            Logger.log(this, LogPriority.E, e, false, new ErrorMessageSupplier(e, 0), 4);
            return object;
        }
    }
}
