/*
 * Turns the "ids" array in a job's JSON payload into a list of x9 items. Each non-empty id goes
 * through the resolver, and each card found is wrapped in an impression, click or dismiss event
 * chosen by the status.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.aj;
import app.e2;
import app.ka;
import app.v4;
import app.x9;
import app.yi;
import app.zi;

public final class TriggerIdsCollector {
    public final yi resolver;
    public final zi storage;
    public final aj factory;

    public TriggerIdsCollector(yi resolver, zi storage, aj factory) {
        this.resolver = resolver;
        this.storage = storage;
        this.factory = factory;
    }

    /**
     * Returns an empty list when there are no ids or none resolve, and null when the status
     * ordinal is outside 0 to 2. Ids whose lookup gives null are skipped.
     */
    public final ArrayList<x9> collectItems(ka startJob, v4 status) {
        // The job is cast to e2, so any other ka implementation fails here with
        // ClassCastException.
        JSONObject json = ((e2) startJob).b;
        JSONArray ids = json.optJSONArray("ids");
        Iterable idSet;
        // A missing or non-array "ids" value gives the empty set, so the loop below adds nothing.
        if (ids == null) {
            idSet = EmptySetSingleton.INSTANCE;
        } else {
            // Collect the non-empty ids only.
            MutableSetBuilder builder = SetFactory.newBuilder();
            int length = ids.length();
            for (int i = 0; i < length; i++) {
                String value = ids.optString(i);
                if (value.length() > 0) {
                    builder.add(value);
                }
            }
            idSet = SetFactory.build(builder);
        }
        ArrayList<x9> items = new ArrayList<>();
        for (String id : (Iterable<String>) idSet) {
            CardData data = (CardData) this.resolver.invoke(id);
            if (data != null) {
                // Ordinal 0 maps to ImpressionEvent, 1 to CardClickEvent and 2 to
                // CardDismissEvent.
                int ordinal = status.ordinal();
                CacheEvent event = null;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CastErrorReporter.reportUnmatchedBranch();
                            return null;
                        }
                        event = new CardDismissEvent(data, 2);
                    } else {
                        event = new CardClickEvent(data, 2);
                    }
                } else {
                    event = new ImpressionEvent(data, 2);
                }
                x9 item = new x9(event);
                items.add(item);
            }
        }
        return items;
    }
}
