/*
 * Interface that joins MemberEntry and VariableEntry, with accessors for children, getter, primary
 * items, status and all items, plus a copy method and a method returning a SequenceStream for a
 * given StreamFilter.
 */
package unnamed;

import java.util.ArrayList;

public interface SequenceStream extends MemberEntry, VariableEntry {
    SequenceStream copy();

    ItemGroup getChildren();

    GetterEntry getGetter();

    ItemGroup getPrimaryItems();

    StreamStatus getStatus();

    ArrayList getAll();

    boolean isComplete();

    SequenceStream withFilter(StreamFilter filter);
}
