package unnamed;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConnectionType;

    static {
        int[] mapping = new int[ConnectionType.values().length];
        try {
            mapping[ConnectionType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave it unmapped
        }
        try {
            mapping[ConnectionType.DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave it unmapped
        }
        try {
            mapping[ConnectionType.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave it unmapped
        }
        $SwitchMap$unnamed$ConnectionType = mapping;
    }
}
