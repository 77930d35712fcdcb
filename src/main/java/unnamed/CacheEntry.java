package unnamed;

/** An entry of a CacheBuffer (written from CacheBuffer, which calls no member of it). */
public interface CacheEntry {
}
