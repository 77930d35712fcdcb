package unnamed;

/** The guard a CpuPoolSizes holds, made with an initial value (written from CpuPoolSizes, which reads no member of it). */
public final class PoolState {
    public final int value;

    public PoolState(int value) {
        this.value = value;
    }
}
