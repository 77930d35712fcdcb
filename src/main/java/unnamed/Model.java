package unnamed;

/** What a ModelHolder holds (written from ModelHolder, which calls no member of it). */
public interface Model {
}
