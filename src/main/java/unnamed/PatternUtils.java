/*
 * Handles '%' escapes in pattern text. unescape copies a range while turning %% into % and %n into
 * NEWLINE. findInvalidPercent finds the first '%' that starts neither escape. NEWLINE is fixed
 * once, when the class loads.
 */
package unnamed;

public abstract class PatternUtils {

    public static final String NEWLINE;

    static {
        String newline;
        try {
            newline = System.getProperty("line.separator");
            // Only \n, \r or \r\n are kept; any other separator, or a denied property read, falls
            // back to \n.
            if (!newline.matches("\\n|\\r(?:\\n)?")) {
                newline = "\n";
            }
        } catch (SecurityException e) {
            newline = "\n";
        }
        NEWLINE = newline;
    }

    // Appends pattern[start, min) to buf, turning "%%" into "%" and "%n" into the line separator.
    public static void unescape(int start, int min, String pattern, StringBuilder buf) {
        // tail marks the start of text not yet copied, so plain runs are appended in bulk.
        int tail = start;
        int i = start;
        while (i < min) {
            char ch = pattern.charAt(i++);
            if (ch != '%') {
                continue;
            }
            // A '%' at the end of the range is left as is and copied by the final append.
            if (i == min) {
                break;
            }
            char next = pattern.charAt(i);
            switch (next) {
                case '%':
                    // Copies through the first '%' and skips the second, so "a%%b" becomes "a%b".
                    buf.append(pattern, tail, i);
                    tail = ++i;
                    break;
                case 'n':
                    buf.append(pattern, tail, i - 1);
                    buf.append(NEWLINE);
                    tail = ++i;
                    break;
                default:
                    break;
            }
        }
        if (tail < min) {
            buf.append(pattern, tail, min);
        }
    }

    /**
     * Returns the index of the first '%' followed by something other than '%' or 'n', or -1;
     * "x%%%d" gives 3, and a lone trailing '%' throws SnippetException.
     */
    public static int findInvalidPercent(int start, String pattern) {
        int i = start;
        while (i < pattern.length()) {
            char c = pattern.charAt(i++);
            if (c != '%') {
                continue;
            }
            if (i >= pattern.length()) {
                throw new SnippetException(SnippetException.buildMessage("trailing unquoted '%' character", i - 1, -1, pattern));
            }
            char next = pattern.charAt(i);
            switch (next) {
                case '%':
                case 'n':
                    i++;
                    break;
                default:
                    return i - 1;
            }
        }
        return -1;
    }
}
