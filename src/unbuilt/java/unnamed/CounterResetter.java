package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterResetter extends BaseTask {

    public static final int ZERO = 0;
    public final AtomicLong counter = new AtomicLong(-1L);

    static {
        new CounterTask(1);
    }

    @Override
    public final void reset() {
        AtomicLong idGenerator = this.counter;
        // A negative value becomes positive; anything else is cleared to zero.
        idGenerator.set(Math.max(-idGenerator.get(), 0L));
    }
}
