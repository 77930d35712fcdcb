/*
 * Base for objects read from and written back to JSON that hold property filters under
 * data.property_filters. The constructor reads that value as an array of arrays: each inner array
 * becomes a group of filters, and all the groups form one filter list. toJson rebuilds the same
 * data wrapper from that list.
 */
package app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SdkLogger;

public abstract class PropertyFilterSet implements JsonConvertible {
    public static final String TAG = SdkLogger.getTag(PropertyFilterSet.class);
    public final PropertyFilterList propertyFilters;

    public PropertyFilterSet(JSONObject jSONObject) throws JSONException {
        // A missing data or property_filters value, or an entry that is not an array, throws
        // JSONException out of the constructor. Example: [[f1,f2],[f3]] gives two groups, holding
        // two filters and one filter.
        JSONArray ruleGroups = jSONObject.getJSONObject("data").getJSONArray("property_filters");
        ArrayList outerList = new ArrayList();
        for (int i = 0; i < ruleGroups.length(); i++) {
            JSONArray jSONArray = ruleGroups.getJSONArray(i);
            ArrayList arrayList = new ArrayList();
            for (int j = 0; j < jSONArray.length(); j++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(j);
                arrayList.add(new PropertyFilter(jSONObject2));
            }

            PropertyFilterGroup group = new PropertyFilterGroup(arrayList);
            outerList.add(group);
        }
        this.propertyFilters = new PropertyFilterList(outerList);
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("property_filters", this.propertyFilters.forJsonPut());
            jSONObject.put("data", jSONObject2);
            return jSONObject;
        } catch (JSONException e) {
            SdkLogger.logThrowable(TAG, "Caught exception creating Json.", e);
            return jSONObject;
        }
    }
}
