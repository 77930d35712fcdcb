/*
 * Runnable that acts on a shared holder: mode 0 promotes the holder's pending value to current,
 * and any other mode discards the pending value.
 */
package unnamed;

import java.util.Objects;

public final class StateUpdater implements Runnable {

    public final int mode;
    public final StateHolder owner;

    public StateUpdater(StateHolder owner, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1 -> {
                Objects.requireNonNull(owner);
                this.owner = owner;
            }
            default -> {
                Objects.requireNonNull(owner);
                this.owner = owner;
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            // Copies the reference, so current and pending name the same object until pending is
            // reassigned.
            case 0 -> owner.current = owner.pending;
            default -> {
                owner.pending = null;
            }
        }
    }
}
