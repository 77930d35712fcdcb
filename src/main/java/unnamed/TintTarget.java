package unnamed;

/** What a DrawableTinter tints (written from DrawableTinter, which calls no member of it). */
public interface TintTarget {
}
