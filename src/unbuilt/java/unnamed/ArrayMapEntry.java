/*
 * Map.Entry view of one slot in a CompactMap. The key is fixed at creation, while the slot index
 * can go stale as the map changes, so each array access first re-finds the key. When the map
 * reports a delegate Map, reads and writes go straight to it and the arrays are skipped.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry extends BaseMapEntry {

        public final CompactMap backingMap;
        public int entryIndex;
        /**
         * Captured once from the key array; the entry keeps following this key even after it
         * moves.
         */
        public final Object entryKey;

        public ArrayMapEntry(final CompactMap backingMap, final int entryIndex) {
            super(0);
            this.backingMap = backingMap;
            this.entryKey = backingMap.keyArray()[entryIndex];
            this.entryIndex = entryIndex;
        }

        public final void refreshIndex() {
            final int entryIndex = this.entryIndex;
            // The cached index is reused only if it is in range and still holds an equal key;
            // otherwise indexOf searches again and may give -1 when the key is gone.
            if (entryIndex == -1 || entryIndex >= this.backingMap.size() || !ViewBindingHelper.objectsEqual(this.entryKey, this.backingMap.keyArray()[entryIndex])) {
                this.entryIndex = this.backingMap.indexOf(this.entryKey);
            }
        }

        @Override
        public final Object getKey() {
            return this.entryKey;
        }

        @Override
        public final Object getValue() {
            final Map delegate = this.backingMap.delegateOrNull();
            if (delegate != null) {
                return delegate.get(this.entryKey);
            }
            this.refreshIndex();
            final int entryIndex = this.entryIndex;
            if (entryIndex == -1) {
                // A key that was removed reads as null.
                return null;
            }
            return this.backingMap.valueArray()[entryIndex];
        }

        @Override
        public final Object setValue(final Object value) {
            final Map delegate = this.backingMap.delegateOrNull();
            if (delegate != null) {
                return delegate.put(this.entryKey, value);
            }
            this.refreshIndex();
            final int entryIndex = this.entryIndex;
            if (entryIndex == -1) {
                // If the key was removed, put adds it back and null is returned as if there was no
                // earlier value.
                this.backingMap.put(this.entryKey, value);
                return null;
            }
            final Object previous = this.backingMap.valueArray()[entryIndex];
            // Writes through the refreshed index, so the map's own value array changes, not a
            // copy.
            this.backingMap.valueArray()[this.entryIndex] = value;
            return previous;
        }
    }
