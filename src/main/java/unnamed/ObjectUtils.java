package unnamed;

/** Null-safe equality, as InAppMessageResult compares its tokens. */
public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
