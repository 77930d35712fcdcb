/*
 * Iterates the entries of one of five map types, chosen by kind: 0 EntryListMap, 1
 * OverflowEntryMap, 2 SortedEntryListMap, 3 ArrayEntryMap, anything else CompactArrayEntryMap.
 * index holds the array position of the last returned entry, and it keeps growing after the array
 * part runs out. Past that point, calls go to one cached iterator over the map's overflowEntries.
 * canRemove ties every remove to a preceding next. remove moves index back one step, so the entry
 * that shifts into the freed slot is the next one returned.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Walks the array-held entries of a map first and then the entries of its overflow map;
 * {@code kind} selects which backing map type is being iterated.
 */
public final class MapEntryIterator implements Iterator {
    /**
     * Set by every next and cleared by remove, so a second remove without a new next, or a remove
     * before any next, reaches illegalState.
     */
    public boolean canRemove;
    /**
     * Kinds 0 to 2 get their overflow iterator from kindDelegateIterator and kinds 3 and up from
     * mapDelegateIterator; the value must match the class of map, or the first cast throws
     * ClassCastException.
     */
    public final int kind;
    public final AbstractMap map;
    /**
     * Starts at -1 so that the first next reads array position 0.
     */
    public int index;
    /**
     * Created on first use and then reused, so iteration over overflowEntries keeps its position
     * between hasNext and next calls.
     */
    public Iterator delegate;

    public MapEntryIterator(ArrayEntryMap map) {
        this.kind = 3;
        this.map = Objects.requireNonNull(map);
        this.index = -1;
    }

    /**
     * Kind 4 is not named in any switch; it always reaches the default branches, which cast to
     * CompactArrayEntryMap.
     */
    public MapEntryIterator(CompactArrayEntryMap map) {
        this.kind = 4;
        this.map = Objects.requireNonNull(map);
        this.index = -1;
    }

    /**
     * Unlike the two typed constructors, this one does not check map for null and trusts the
     * caller to pair kind with the right map class.
     */
    public MapEntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.index = -1;
    }

    /**
     * Serves kinds 0 and 1 by their own cases; kind 2 and any other value fall to the
     * SortedEntryListMap branch.
     */
    public Iterator kindDelegateIterator() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                if (this.delegate == null) {
                    this.delegate = ((EntryListMap) map).overflowEntries.entrySet().iterator();
                }
                return this.delegate;
            case 1:
                if (this.delegate == null) {
                    this.delegate = ((OverflowEntryMap) map).overflowEntries.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = ((SortedEntryListMap) map).overflowEntries.entrySet().iterator();
                }
                return this.delegate;
        }
    }

    /**
     * Only kind 3 has its own case here; every other kind is treated as a CompactArrayEntryMap.
     */
    public Iterator mapDelegateIterator() {
        switch (this.kind) {
            case 3:
                if (this.delegate == null) {
                    this.delegate = ((ArrayEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = ((CompactArrayEntryMap) this.map).overflowEntries.entrySet().iterator();
                }
                return this.delegate;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                int i = this.index + 1;
                EntryListMap entryListMap = (EntryListMap) map;
                if (i >= entryListMap.entryList.size() && (entryListMap.overflowEntries.isEmpty() || !kindDelegateIterator().hasNext())) {
                    return false;
                }
                return true;
            case 1:
                int i2 = this.index + 1;
                OverflowEntryMap overflowEntryMap = (OverflowEntryMap) map;
                if (i2 >= overflowEntryMap.entryList.size() && !kindDelegateIterator().hasNext()) {
                    return false;
                }
                return true;
            case 2:
                int i3 = this.index + 1;
                SortedEntryListMap sortedEntryListMap = (SortedEntryListMap) map;
                if (i3 >= sortedEntryListMap.entryList.size() && (sortedEntryListMap.overflowEntries.isEmpty() || !kindDelegateIterator().hasNext())) {
                    return false;
                }
                return true;
            case 3:
                int i4 = this.index + 1;
                ArrayEntryMap arrayEntryMap = (ArrayEntryMap) map;
                if (i4 >= arrayEntryMap.entryCount && (arrayEntryMap.overflowEntries.isEmpty() || !mapDelegateIterator().hasNext())) {
                    return false;
                }
                return true;
            default:
                int i5 = this.index + 1;
                CompactArrayEntryMap compactArrayEntryMap = (CompactArrayEntryMap) map;
                if (i5 >= compactArrayEntryMap.entryCount && (compactArrayEntryMap.overflowEntries.isEmpty() || !mapDelegateIterator().hasNext())) {
                    return false;
                }
                return true;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                this.canRemove = true;
                int i = this.index + 1;
                this.index = i;
                EntryListMap entryListMap = (EntryListMap) map;
                if (i < entryListMap.entryList.size()) {
                    return (Map.Entry) entryListMap.entryList.get(this.index);
                }
                return (Map.Entry) kindDelegateIterator().next();
            case 1:
                this.canRemove = true;
                int i2 = this.index + 1;
                this.index = i2;
                OverflowEntryMap overflowEntryMap = (OverflowEntryMap) map;
                if (i2 < overflowEntryMap.entryList.size()) {
                    return (Map.Entry) overflowEntryMap.entryList.get(this.index);
                }
                return (Map.Entry) kindDelegateIterator().next();
            case 2:
                this.canRemove = true;
                int i3 = this.index + 1;
                this.index = i3;
                SortedEntryListMap sortedEntryListMap = (SortedEntryListMap) map;
                if (i3 < sortedEntryListMap.entryList.size()) {
                    return (Map.Entry) sortedEntryListMap.entryList.get(this.index);
                }
                return (Map.Entry) kindDelegateIterator().next();
            case 3:
                this.canRemove = true;
                int i4 = this.index + 1;
                this.index = i4;
                ArrayEntryMap arrayEntryMap = (ArrayEntryMap) map;
                if (i4 < arrayEntryMap.entryCount) {
                    return (ArrayMapEntry) arrayEntryMap.entries[i4];
                }
                return (Map.Entry) mapDelegateIterator().next();
            default:
                this.canRemove = true;
                int i5 = this.index + 1;
                this.index = i5;
                CompactArrayEntryMap compactArrayEntryMap = (CompactArrayEntryMap) map;
                if (i5 < compactArrayEntryMap.entryCount) {
                    return (CompactArrayMapEntry) compactArrayEntryMap.entries[i5];
                }
                return (Map.Entry) mapDelegateIterator().next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                EntryListMap entryListMap = (EntryListMap) map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int marker = EntryListMap.marker;
                    entryListMap.checkMutable();
                    int i = this.index;
                    if (i < entryListMap.entryList.size()) {
                        int i2 = this.index;
                        this.index = i2 - 1;
                        entryListMap.removeArrayEntryAt(i2);
                        return;
                    }
                    // An entry past the array came from the overflow, so the delegate removes it
                    // from overflowEntries through that map's entry-set iterator.
                    kindDelegateIterator().remove();
                    return;
                }
                CastErrorReporter.illegalState("remove() was called before next()");
                return;
            case 1:
                OverflowEntryMap overflowEntryMap = (OverflowEntryMap) map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int marker2 = OverflowEntryMap.marker;
                    overflowEntryMap.checkMutable();
                    int i3 = this.index;
                    if (i3 < overflowEntryMap.entryList.size()) {
                        int i4 = this.index;
                        this.index = i4 - 1;
                        overflowEntryMap.removeArrayEntryAt(i4);
                        return;
                    }
                    kindDelegateIterator().remove();
                    return;
                }
                CastErrorReporter.illegalState("remove() was called before next()");
                return;
            case 2:
                SortedEntryListMap sortedEntryListMap = (SortedEntryListMap) map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int marker3 = SortedEntryListMap.marker;
                    sortedEntryListMap.checkMutable();
                    int i5 = this.index;
                    if (i5 < sortedEntryListMap.entryList.size()) {
                        int i6 = this.index;
                        this.index = i6 - 1;
                        sortedEntryListMap.removeArrayEntryAt(i6);
                        return;
                    }
                    kindDelegateIterator().remove();
                    return;
                }
                CastErrorReporter.illegalState("remove() was called before next()");
                return;
            case 3:
                if (this.canRemove) {
                    this.canRemove = false;
                    ArrayEntryMap arrayEntryMap = (ArrayEntryMap) map;
                    arrayEntryMap.checkMutable();
                    int i7 = this.index;
                    if (i7 < arrayEntryMap.entryCount) {
                        this.index = i7 - 1;
                        arrayEntryMap.removeEntryAt(i7);
                        return;
                    }
                    mapDelegateIterator().remove();
                    return;
                }
                CastErrorReporter.illegalState("remove() was called before next()");
                return;
            default:
                if (this.canRemove) {
                    this.canRemove = false;
                    CompactArrayEntryMap compactArrayEntryMap = (CompactArrayEntryMap) map;
                    int marker4 = CompactArrayEntryMap.marker;
                    compactArrayEntryMap.checkMutable();
                    int i8 = this.index;
                    // This branch does the removal here instead of calling a helper on the map: it
                    // shifts the tail of the array left by one and then refills the last slot from
                    // the overflow.
                    if (i8 < compactArrayEntryMap.entryCount) {
                        this.index = i8 - 1;
                        compactArrayEntryMap.checkMutable();
                        Object[] entries = compactArrayEntryMap.entries;
                        Object key = ((CompactArrayMapEntry) entries[i8]).key;
                        // Moves the entries after the removed slot one place left. Example:
                        // entryCount 5 and i8 1 copies 3 entries, positions 2 to 4, into 1 to 3,
                        // and entryCount then drops to 4.
                        System.arraycopy(entries, i8 + 1, entries, i8, (compactArrayEntryMap.entryCount - i8) - 1);
                        compactArrayEntryMap.entryCount--;
                        // Pull one overflow entry back into the freed array slot.
                        if (!compactArrayEntryMap.overflowEntries.isEmpty()) {
                            Iterator iterator = compactArrayEntryMap.mutableOverflowEntries().entrySet().iterator();
                            Object[] currentEntries = compactArrayEntryMap.entries;
                            // The freed slot is at the new entryCount, which is the end of the
                            // array part, not the slot that was removed.
                            int lastIndex = compactArrayEntryMap.entryCount;
                            Map.Entry entry = (Map.Entry) iterator.next();
                            // Only an overflow entry with a null key is moved back; it is rebuilt
                            // as a CompactArrayMapEntry from its value, and the overflow copy is
                            // removed through the iterator. Any other key reaches
                            // UnexpectedState.raise.
                            if (entry.getKey() == null) {
                                Object value = entry.getValue();
                                currentEntries[lastIndex] = new CompactArrayMapEntry(compactArrayEntryMap, value);
                                compactArrayEntryMap.entryCount++;
                                iterator.remove();
                                return;
                            }
                            UnexpectedState.raise();
                        }
                        return;
                    }
                    mapDelegateIterator().remove();
                    return;
                }
                CastErrorReporter.illegalState("remove() was called before next()");
        }
    }
}
