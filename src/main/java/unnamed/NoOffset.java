/*
 * BaseOffset with a shared NONE instance holding offset -1.
 */
package unnamed;

public final class NoOffset extends BaseOffset {

    public NoOffset(int offset) {
        super(offset);
    }

    public static final NoOffset NONE = new NoOffset(-1);

}
