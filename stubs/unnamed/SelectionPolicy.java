// Stand-in for expo-updates' update selection policy (npm only, no served build): decides whether a new update is loaded over the launched one.
package unnamed;

import org.json.JSONObject;

public interface SelectionPolicy {
    boolean shouldLoadNewUpdate(UpdateEntity newUpdate, UpdateEntity launchedUpdate, JSONObject manifestFilters);
}
