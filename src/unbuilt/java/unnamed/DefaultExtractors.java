/*
 * A fixed array of nine IndexedExtractorFactory instances. The array position sets the iteration
 * order (4, 8, 2, 5, 6, 7, 0, 3, 1), not the index value.
 */
package unnamed;

public abstract class DefaultExtractors {
    public static final ExtractorFactory[] DEFAULT_EXTRACTORS = new ExtractorFactory[]{
            new IndexedExtractorFactory(4),
            new IndexedExtractorFactory(8),
            new IndexedExtractorFactory(2),
            new IndexedExtractorFactory(5),
            new IndexedExtractorFactory(6),
            new IndexedExtractorFactory(7),
            new IndexedExtractorFactory(0),
            new IndexedExtractorFactory(3),
            new IndexedExtractorFactory(1)
    };
}
