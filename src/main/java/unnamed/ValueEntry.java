package unnamed;

/** An entry whose value FieldExtractor returns. */
public final class ValueEntry {
    public final Object value;

    public ValueEntry(Object value) {
        this.value = value;
    }
}
