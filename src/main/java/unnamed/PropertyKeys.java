package unnamed;

public abstract class PropertyKeys {
    /**
     * These five key names, in this order, form the shared option set.
     */
    public static final FormatHolder keys = FormatHolder.of(new String[]{"nm", "p", "s", "hd", "d"});
}
