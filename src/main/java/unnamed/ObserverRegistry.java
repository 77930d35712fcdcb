/*
 * Pairs an Observer with a final pending list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ObserverRegistry {
    public final ArrayList pending = new ArrayList();
    public final Observer listener;

    public ObserverRegistry(Observer lightweightObserver) {
        this.listener = lightweightObserver;
    }
}
