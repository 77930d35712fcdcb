package unnamed;

/**
 * The kind of a CacheKey2 (written from its one caller, which only ever uses b).
 */
public enum DefaultStyle {
    b
}
