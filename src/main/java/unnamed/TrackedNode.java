/*
 * A node whose state is followed until it is removed; DispatchFunction2 (case 23) keeps the active
 * ones that are not removed.
 */
package unnamed;

public class TrackedNode {
    public int state;
    public boolean removed;
}
