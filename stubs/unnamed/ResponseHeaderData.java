// Stand-in for expo-updates' response header data (npm only, no served build): the manifest filters the server sent.
package unnamed;

import org.json.JSONObject;

public final class ResponseHeaderData {
    private final JSONObject manifestFilters;

    public ResponseHeaderData(JSONObject manifestFilters) {
        this.manifestFilters = manifestFilters;
    }

    public JSONObject manifestFilters() {
        return manifestFilters;
    }
}
