package unnamed;

/** The entry a SlotRef (and EntryRef) points at (written from them; no member is called). */
public interface AnchorEntry {
}
