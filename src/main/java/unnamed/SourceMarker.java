package unnamed;

/** One of the two roles that AbstractSource combines (written from AbstractSource; it declares no members). */
public interface SourceMarker {
}
