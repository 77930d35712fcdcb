package unnamed;

/** An event that an EventFilter matches (written from EventFilter, which calls no member of it). */
public interface FilterableEvent {
}
