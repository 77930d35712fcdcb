// Stand-in for a library's store of values by key (no source in this repo, no served build):
// values are set and then committed together.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {
    public final Map values = new HashMap();
    public Map committed = new HashMap();

    public void commit() {
        this.committed = new HashMap(this.values);
    }
}
