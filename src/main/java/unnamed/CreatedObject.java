package unnamed;

/** What an ObjectFactory creates (written from ObjectFactory, which calls no member of it). */
public interface CreatedObject {
}
