/*
 * Immutable feature flag with an id, an enabled switch, properties kept as JSON text and an
 * optional tracking string. One constructor takes a presence mask from a serializer; the other
 * builds from a JSONObject. Both defer parsing the properties to a LazyHolder that getProperties
 * reads. Equality and hashing use the stored JSON text, not the parsed object, and forJsonPut
 * writes the flag out under the keys id, enabled, properties and fts.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureFlag implements JsonSerializable, JsonPutable {
    public static final bo.app.h9 serializer = new bo.app.h9();
    public final boolean enabled;
    public final String id;
    public final LazyHolder propertiesLazy;
    public final String propertiesJson;
    public final String trackingString;

    /**
     * Mask bits 1, 2 and 4 (id, enabled, propertiesJson) must all be set, or throwIfUnknownFlags
     * runs and the constructor throws; bit 8 tells whether a tracking string was supplied. So i =
     * 15 keeps str3, i = 7 stores null, and i = 11 fails.
     */
    public FeatureFlag(int i, String str, boolean z, String str2, String str3) {
        if (7 != (i & 7)) {
            CompatUtils.throwIfUnknownFlags(i, 7, bo.app.g9.a.getDescriptor());
            throw null;
        }
        this.id = str;
        this.enabled = z;
        this.propertiesJson = str2;
        if ((i & 8) == 0) {
            this.trackingString = null;
        } else {
            this.trackingString = str3;
        }
        FeatureFlagLambda featureFlagLambda = new FeatureFlagLambda(this, 1);
        this.propertiesLazy = new LazyHolder(featureFlagLambda);
    }

    public FeatureFlag(String str, boolean z, JSONObject jSONObject, String str2) {
        // The id must be non-null, and the properties object is stored as its toString text.
        str.getClass();
        String strJsonObject = jSONObject.toString();
        strJsonObject.getClass();
        this.id = str;
        this.enabled = z;
        this.propertiesJson = strJsonObject;
        this.trackingString = str2;
        FeatureFlagLambda featureFlagLambda = new FeatureFlagLambda(this, 0);
        this.propertiesLazy = new LazyHolder(featureFlagLambda);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlag)) {
            return false;
        }
        FeatureFlag featureFlag = (FeatureFlag) obj;
        return EqualityUtils.areEqual(this.id, featureFlag.id) && this.enabled == featureFlag.enabled && EqualityUtils.areEqual(this.propertiesJson, featureFlag.propertiesJson) && EqualityUtils.areEqual(this.trackingString, featureFlag.trackingString);
    }

    @Override
    public Object forJsonPut() {
        JSONObject jSONObject = new JSONObject();
        // A JSONException is reported at category E and the partly filled object is still
        // returned.
        try {
            jSONObject.put("id", this.id);
            jSONObject.put("enabled", this.enabled);
            jSONObject.put("properties", getProperties());
            jSONObject.put("fts", this.trackingString);
        } catch (JSONException e) {
            ValueSupplier2 valueSupplier2 = new ValueSupplier2(13);
            ErrorReporter.report(this, ErrorCategory.E, e, false, valueSupplier2, 4);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject getProperties() {
        return (JSONObject) this.propertiesLazy.getValue();
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null tracking string adds 0.
        int iMixBoolean = ProtoListUtil.mixBoolean(this.id.hashCode() * 31, 31, this.enabled);
        String str = this.propertiesJson;
        int iCombine = HashUtil.combine(iMixBoolean, 31, str);
        String str2 = this.trackingString;
        return iCombine + (str2 == null ? 0 : str2.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FeatureFlag(id=");
        sb.append(this.id);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", propertiesJson=");
        sb.append(this.propertiesJson);
        sb.append(", trackingString=");
        return StringBuilderUtils.appendValue(sb, this.trackingString, ')');
    }
}
