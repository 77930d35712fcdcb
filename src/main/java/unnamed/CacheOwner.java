package unnamed;

/** The owner a CacheKey matches by identity (written from CacheKey, which calls no member of it). */
public interface CacheOwner {
}
