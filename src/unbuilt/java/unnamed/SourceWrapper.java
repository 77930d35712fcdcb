/*
 * Wraps a ContentSource as a SourceProvider that always reports itself non-empty and returns the
 * stored source.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
    public final ContentSource source;

    public SourceWrapper(ContentSource source) {
        this.source = source;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final ContentSource getSource() {
        return this.source;
    }
}
