package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once: the first caller that sets it runs its work, later ones see it done. */
public final class OnceFlag {
    public final AtomicBoolean done = new AtomicBoolean();
}
