package app;

import unnamed.EnumUtils;

public abstract class StringHelper {
    /**
     * Delegates to EnumUtils.combine, passing the arguments in the same order.
     */
    public static String replace(String input, String from, String to) {
        return EnumUtils.combine(input, from, to);
    }
}
