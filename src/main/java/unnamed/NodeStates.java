/*
 * The states of a TrackedNode: it starts inactive (0) and counts as active once its state is set.
 */
package unnamed;

public final class NodeStates {
    public static boolean isActive(int state) {
        return state != 0;
    }
}
