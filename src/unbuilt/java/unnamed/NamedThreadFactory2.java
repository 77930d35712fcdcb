/*
 * Creates threads through the platform default factory, wrapping each runnable in an IndexedTask
 * built with this factory, and names every thread from a prefix and a counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link ThreadFactory} that names threads.
 */

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory2(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread result = DEFAULT_FACTORY.newThread(new IndexedTask(this, runnable, 23));
        // getAndIncrement numbers threads from 0 without gaps, even under concurrent calls, so a
        // prefix of Net gives Net Thread #0, then Net Thread #1. Locale.ROOT keeps the number
        // format independent of the device locale.
        result.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return result;
    }
}
