package unnamed;

/** Default entry metadata for map entries. */
public abstract class MapEntryDefaults {

  /** Metadata for entries with string keys and message values. */
  public static final EntryMetadata defaultEntry = new EntryMetadata(ValueKind.STRING, ValueKind.MESSAGE, EntryValue.defaultInstance());
}
