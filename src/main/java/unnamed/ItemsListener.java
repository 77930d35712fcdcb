/*
 * Callback for item lists, with separate methods for changed and reset lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ItemsListener {
    void onItemsChanged(ArrayList arrayList);

    void onItemsReset(List list);
}
