package unnamed;

/** What an ItemSource reports as its source (written from ItemSource, which calls no member of it). */
public interface SourceDescriptor {
}
