package unnamed;

public abstract class PropertyKeys {
    /**
     * These five key names, in this order, form the shared option set.
     */
    public static final JsonKeyOptions keys = JsonKeyOptions.of(new String[]{"nm", "p", "s", "hd", "d"});
}
