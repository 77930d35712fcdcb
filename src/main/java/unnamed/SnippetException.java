/*
 * Builds exceptions whose message quotes a span of a source string in square brackets, with up to
 * five characters of context on each side and "..." where more text lies beyond. Stack traces are
 * never filled in, so creating one is cheap.
 */
package unnamed;

/**
 * Exception whose message marks a span of the source text; it carries no stack trace.
 */
public final class SnippetException extends RuntimeException {

    public SnippetException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }

    public static SnippetException create(String message, int start, int end, String source) {
        return new SnippetException(buildMessage(message, start, end, source));
    }

    /**
     * Marks a single character, so pos must be below the source length or the substring call
     * throws.
     */
    public static SnippetException createAt(int pos, String message, String source) {
        String text = buildMessage(message, pos, pos + 1, source);
        return new SnippetException(text);
    }

    public static String buildMessage(String message, int start, int end, String source) {
        // a negative end marks the span up to the end of the source
        if (end < 0) {
            end = source.length();
        }
        StringBuilder builder = new StringBuilder(message);
        builder.append(": ");
        // Example: start 20 appends "..." and characters 15 to 19. Start 8 or less appends the
        // whole prefix from index 0.
        if (start > 8) {
            builder.append("...");
            builder.append(source, start - 5, start);
        } else {
            builder.append(source, 0, start);
        }
        builder.append('[');
        builder.append(source.substring(start, end));
        builder.append(']');
        // Example: length 30 and end 20 leave 10 characters, so five follow and then "...". With 8
        // or fewer left, the rest is appended whole.
        if (source.length() - end > 8) {
            builder.append(source, end, end + 5);
            builder.append("...");
        } else {
            builder.append(source, end, source.length());
        }
        return builder.toString();
    }
}
