/*
 * Map key that matches an owner by identity and a name by value.
 */
package unnamed;

public final class CacheKey {

  public final CacheOwner owner;
  public final String name;

  public CacheKey(CacheOwner owner, String name) {
    this.owner = owner;
    this.name = name;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CacheKey)) {
      return false;
    } else {
      var cacheKey = (CacheKey) other;
      return this.owner == cacheKey.owner && this.name.equals(cacheKey.name);
    }
  }

  @Override
  public final int hashCode() {
    // The hash uses the owner's identity hash to agree with equals' == check, and a null name
    // would throw here.
    return System.identityHashCode(owner) * 31 + name.hashCode();
  }
}
