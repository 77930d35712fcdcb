/*
 * Pairs an integer tag with an rv4 delegate, passing the tag and a fixed 3 to ix.
 */
package unnamed;

public final class TaggedSlot extends ix {
    public final rv4 delegate;

    public TaggedSlot(int tag, rv4 delegate) {
        super(tag, 3);
        this.delegate = delegate;
    }
}
