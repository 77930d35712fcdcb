package unnamed;

public abstract class TimeoutConstants {
    public static final long DEFAULT_TIMEOUT;

    static {
        int marker = DurationValues.marker;
        // Set to 100 milliseconds, converted into a duration value.
        DEFAULT_TIMEOUT = DurationMath.toDuration(100, DurationUnitKind.MILLISECONDS);
    }
}
