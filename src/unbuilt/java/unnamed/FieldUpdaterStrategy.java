/*
 * Applies two field-updater operations to a Target without locks: it installs a set only when none
 * exists yet, and it decrements a counter atomically.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterStrategy extends BaseMessage {

    public final AtomicReferenceFieldUpdater setUpdater;
    public final AtomicIntegerFieldUpdater countUpdater;

    public FieldUpdaterStrategy(AtomicReferenceFieldUpdater setUpdater, AtomicIntegerFieldUpdater countUpdater) {
        super();
        this.setUpdater = setUpdater;
        this.countUpdater = countUpdater;
    }

    @Override
    public final void setIfAbsent(Target target, Set set) {
        // Retries only while the field is still null. Once any set is present, whether from this
        // call or another thread, the loop ends and this set is dropped.
        do {
            if (this.setUpdater.compareAndSet(target, null, set)) {
                return;
            }
        } while (this.setUpdater.get(target) == null);
    }

    @Override
    public final int decrementCount(Target target) {
        // Returns the value after the decrement, so a count of 1 yields 0.
        return this.countUpdater.decrementAndGet(target);
    }
}
