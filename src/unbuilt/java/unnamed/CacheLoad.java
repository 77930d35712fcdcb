package unnamed;

/**
 * Event wrapping a cache snapshot, with equality, hash and string form all delegated to that
 * snapshot.
 */
public final class CacheLoad extends CacheEvent {

    public final CacheSnapshot cacheSnapshot;

    public CacheLoad(CacheSnapshot cacheSnapshot) {
      this.cacheSnapshot = cacheSnapshot;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CacheLoad)) return false;
      CacheLoad that = (CacheLoad) other;
      // Needs a non-null cacheSnapshot; a null one throws NullPointerException here and in
      // hashCode.
      return cacheSnapshot.equals(that.cacheSnapshot);
    }

    @Override
    public int hashCode() {
      return cacheSnapshot.hashCode();
    }

    @Override
    public String toString() {
      return "CacheLoad(cacheSnapshot=" + cacheSnapshot + ')';
    }
}
