package unnamed;

/** The context an ObjectFactory creates from (written from ObjectFactory, which calls no member of it). */
public interface CreationContext {
}
