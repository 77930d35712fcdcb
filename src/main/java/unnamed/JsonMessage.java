/*
 * A BaseMessage whose whole content is one JSONObject payload, set once at construction.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonMessage extends BaseMessage {
    public final JSONObject payload;

    public JsonMessage(JSONObject payload) {
        this.payload = payload;
    }
}
