// Stand-in for expo-updates' state watcher task (npm only, no served build): the task whose state the watcher overwrites with each new value.
package unnamed;

public final class WatcherTask {
    public final WatcherState state = new WatcherState();
}
