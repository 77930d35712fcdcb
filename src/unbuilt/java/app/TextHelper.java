/*
 * Forwards its three arguments unchanged to StringOps.format and returns the result.
 */
package app;

import unnamed.StringOps;

public abstract class TextHelper {
    public static String replaceChar(String str, String str2, char c) {
        return StringOps.format(str, str2, c);
    }
}
