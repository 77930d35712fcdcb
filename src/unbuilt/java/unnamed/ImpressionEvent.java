/*
 * Immutable event pairing a card with an integer action code, compared by both fields and printed
 * with the action's name through EnumUtils.
 */
package unnamed;

public final class ImpressionEvent extends CacheEvent {
  public final CardData card;

  public final int action;

  public ImpressionEvent(final CardData card, final int action) {
    super();
    this.card = card;
    this.action = action;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof ImpressionEvent)) return false;
    final ImpressionEvent other = (ImpressionEvent) o;
    return ObjectUtils.areEqual(this.card, other.card) && this.action == other.action;
  }

  @Override
  public int hashCode() {
    // card is dereferenced directly, so hashCode needs a non-null card; the action contributes
    // through EnumUtils.hashCodeOf.
    int result = this.card.hashCode() * 31;
    result = EnumUtils.hashCodeOf(this.action) + result;
    return result;
  }

  @Override
  public String toString() {
    return "ImpressionEvent(card=" + this.card + ", action=" + EnumUtils.nameOf(this.action) + ")";
  }
}
