/*
 * Value holder pairing a payload with a source, a target and an optional tag, compared by all
 * four.
 */
package unnamed;

import org.json.JSONObject;

public final class CardEnvelope {
    public final JsonPayload payload;
    public final bo.app.gb source;
    public final String tag;
    public final bo.app.jb target;

    /**
     * Source, target and payload must be non-null; tag may be null.
     */
    public CardEnvelope(bo.app.gb source, bo.app.jb target, JsonPayload payload, String tag) {
        source.getClass();
        target.getClass();
        payload.getClass();
        this.source = source;
        this.target = target;
        this.payload = payload;
        this.tag = tag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardEnvelope)) {
            return false;
        }
        CardEnvelope cardEnvelope = (CardEnvelope) obj;
        return EqualityUtils.areEqual(this.source, cardEnvelope.source) && EqualityUtils.areEqual(this.target, cardEnvelope.target) && EqualityUtils.areEqual(this.payload, cardEnvelope.payload) && EqualityUtils.areEqual(this.tag, cardEnvelope.tag);
    }

    public int hashCode() {
        // Folds source, target and payload with multiplier 31 and adds the tag hash last, or 0
        // when tag is null.
        int iHashCode = (this.payload.hashCode() + ((this.target.hashCode() + (this.source.hashCode() * 31)) * 31)) * 31;
        String str = this.tag;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        // Prints only the payload as JSON; source, target and tag do not appear.
        return JsonUtils.toJsonString((JSONObject) this.payload.forJsonPut());
    }
}
