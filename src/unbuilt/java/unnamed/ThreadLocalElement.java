/*
 * Coroutine context element that holds an Integer value for one ThreadLocal, keyed by a
 * ThreadLocalKey built from that ThreadLocal. get and minusKey compare keys with equals: get
 * returns this or null, and minusKey returns EmptyCoroutineContext.a or this.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements CoroutineElement {
    public final ThreadLocalKey key;
    public final Integer value;
    public final ThreadLocal threadLocal;

    public ThreadLocalElement(Integer value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element, so the operation runs once on the initial value and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineElement get(CoroutineKey key) {
        return this.key.equals(key) ? this : null;
    }

    @Override
    public final CoroutineKey getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }

    @Override
    public final CoroutineScopeHolder minusKey(CoroutineKey key) {
        return this.key.equals(key) ? EmptyCoroutineContext.a : this;
    }

    @Override
    public final CoroutineScopeHolder plus(CoroutineScopeHolder context) {
        // Merging is left to CoroutineContexts.combine, with this element on the left.
        return CoroutineContexts.combine(this, context);
    }
}
