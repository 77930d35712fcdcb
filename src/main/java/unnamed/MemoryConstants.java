package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    /**
     * Not a compile-time constant, so reading it initializes this class.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}
