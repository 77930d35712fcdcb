package unnamed;

/** An entry taken from a list by position, together with an index and a label. */
public final class EntryRef {

  public final AnchorEntry entry;
  public final int index;
  public final String label;

  public EntryRef(
      AnchorEntryList rows,
      int itemIndex,
      int index,
      String label) {
    this.entry = (AnchorEntry) rows.entries.get(itemIndex);
    this.index = index;
    this.label = label;
  }
}
