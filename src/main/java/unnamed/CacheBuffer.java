/*
 * Holds head and tail positions, a transient entry array and cached size.
 */
package unnamed;

public final class CacheBuffer {
    public int head;
    public transient int cachedSize;
    public int tail;
    public transient CacheEntry[] entries;
}
