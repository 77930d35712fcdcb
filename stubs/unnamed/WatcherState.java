// Stand-in for expo-updates' watched state (npm only, no served build): the value last seen.
package unnamed;

public final class WatcherState {
    public Object current;
}
