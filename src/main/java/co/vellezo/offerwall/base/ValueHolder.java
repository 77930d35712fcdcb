package co.vellezo.offerwall.base;

/**
 * Value 를 담아두는 용도로 사용하는 Container
 */
public final class ValueHolder<T> {
    public final T value;

    public boolean flag = false;

    /**
     * Initialize
     *
     * @param value the held value
     */
    public ValueHolder(T value) {
        this.value = value;
    }
}
