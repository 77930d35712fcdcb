/*
 * Keeps a shared CompactMap cache. clearCache runs under the class lock and empties the map when
 * it holds no values.
 */
package unnamed;

import java.util.Iterator;

public abstract class MapCacheUtil {
    public static final CompactMap cache = new CompactMap(0);

    public static synchronized void clearCache() {
        CompactMap map = cache;
        Iterator it = ((MapValuesCollection) map.values()).iterator();
        if (!it.hasNext()) {
            map.clear();
            return;
        }
        if (it.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
