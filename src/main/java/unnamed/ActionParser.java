/*
 * Parses a JSON object into a ParsedAction using the given parse environment, and may throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ActionParser {
    ParsedAction parseAction(ParseEnvironment environment, JSONObject json) throws JSONException;
}
