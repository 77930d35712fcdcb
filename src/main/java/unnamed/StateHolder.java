package unnamed;

/** A current value and a pending one, which StateUpdater promotes or discards. */
public final class StateHolder {
    public Object current;
    public Object pending;
}
