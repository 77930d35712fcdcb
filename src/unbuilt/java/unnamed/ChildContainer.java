/*
 * Widget that owns an array of child widgets and walks them when gathering dependencies into a
 * DependencyGroup.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainer extends LayoutWidget {
    /**
     * Starts with room for four; only the first childCount slots hold children, and the loops here
     * read only those.
     */
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    // Adds every child to the group, then collects the dependents of each child.
    public final void collectDescendants(int depth, DependencyGroup test, ArrayList list) {
        for (int childIndex = 0; childIndex < this.childCount; childIndex++) {
            LayoutWidget child = this.children[childIndex];
            ArrayList members = test.members;
            // contains is a linear scan, so members stays free of duplicates even when an earlier
            // call already added a child.
            if (!members.contains(child)) {
                members.add(child);
            }
        }
        // A separate loop, so every child is already in members before the first collect call
        // runs.
        for (int childIndex = 0; childIndex < this.childCount; childIndex++) {
            DependencyCollector.collect(this.children[childIndex], depth, list, test);
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void onReset() {
    }
}
