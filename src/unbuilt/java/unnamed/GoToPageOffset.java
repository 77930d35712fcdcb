/*
 * Value object holding a page offset; equality and hashing depend only on that int.
 */
package unnamed;

public final class GoToPageOffset extends AppUtils {
  public final int pageOffset;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GoToPageOffset)) {
      return false;
    }
    GoToPageOffset that = (GoToPageOffset) other;
    return pageOffset == that.pageOffset;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the value itself, so offset 3 hashes to 3.
    return Integer.hashCode(pageOffset);
  }

  @Override
  public String toString() {
    return "GoToPageOffset(pageOffset=" + pageOffset + ')';
  }

  public GoToPageOffset(int pageOffset) {
    this.pageOffset = pageOffset;
  }
}
