package app;

import kotlin.text.StringsKt;

public abstract class StringHelper {
    /**
     * Delegates to Kotlin's StringsKt.replace (case-sensitive), passing the arguments in the same order.
     */
    public static String replace(String input, String from, String to) {
        return StringsKt.replace(input, from, to, false);
    }
}
