package unnamed;

/** An item of an ItemGroup (written from ItemGroup, which calls no member of it). */
public interface Segment {
}
