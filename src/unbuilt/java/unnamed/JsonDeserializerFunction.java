/*
 * Defers work on one JSON object until invoke is called, and kind picks one of 28 branches. Some
 * kinds only build message text that combines a fixed prefix with the JSON; the rest pass the
 * object to bo.app helpers. Nothing is parsed or formatted at construction, so an instance that is
 * never invoked costs only the object itself.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonDeserializerFunction implements Supplier2 {
    public final int kind;
    public final JSONObject json;

    public JsonDeserializerFunction(JSONObject json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        JSONObject json = this.json;
        switch (kind) {
            case 0:
                // Kinds 0, 7, 8 and 9 pass their own fixed message prefix together with the JSON
                // to bo.app.z0.a.
                return bo.app.z0.a("Short News card doesn't contain image url, parsing type as Text Announcement. JSON: ",
                        json);
            case 1:
                return bo.app.c5.h(json);
            case 2:
                return bo.app.c5.b(json);
            case 3:
                return bo.app.c5.d(json);
            case 4:
                return bo.app.c5.e(json);
            case 5:
                return bo.app.c5.f(json);
            case 6:
                return bo.app.c5.g(json);
            case 7:
                return bo.app.z0.a("Failed to deserialize feature flag Json: ", json);
            case 8:
                return bo.app.z0.a("Failed to deserialize geofence Json:", json);
            case 9:
                return bo.app.z0.a("Failed to deserialize geofence Json due to JSONException: ", json);
            case 10:
                return bo.app.fc.a(json);
            case 11:
                return bo.app.fd.a(json);
            case 12:
                return bo.app.fd.b(json);
            case 13:
                // Kinds 13 to 15 pretty-print the JSON with JsonText.prettyPrint and join it to a
                // message, and kind 15 adds a closing sentence after it. Here the string is built
                // directly rather than through z0.
                return "In-app message type was unknown for in-app message: ".concat(JsonText.prettyPrint(json));
            case 14:
                return "Unknown in-app message type. Returning null: ".concat(JsonText.prettyPrint(json));
            case 15:
                return "Failed to deserialize the in-app message: " + JsonText.prettyPrint(json) + ". Returning null.";
            case 16:
                return bo.app.li.b(json);
            case 17:
                return bo.app.li.d(json);
            case 18:
                return bo.app.li.c(json);
            case 19:
                return bo.app.p4.b(json);
            case 20:
                return bo.app.pg.j(json);
            case 21:
                return bo.app.q.b(json);
            case 22:
                return bo.app.qf.a(json);
            case 23:
                return bo.app.qh.a(json);
            case 24:
                return bo.app.si.b(json);
            case 25:
                return bo.app.u7.a(json);
            case 26:
                return bo.app.ua.b(json);
            default:
                // Every kind not listed above, including negative values and values above 26,
                // passes a fixed key string and the JSON to bo.app.wi.a.
                return bo.app.wi.a("ab_install_attribution", json);
        }
    }
}
