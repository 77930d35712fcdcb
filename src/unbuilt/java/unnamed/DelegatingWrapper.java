/*
 * Wraps an ExtractorBase as an Extractor; the getClass call rejects null with
 * NullPointerException.
 */
package unnamed;

public final class DelegatingWrapper implements Extractor {
    public final ExtractorBase delegate;

    public DelegatingWrapper(ExtractorBase extractorBase) {
        extractorBase.getClass();
        this.delegate = extractorBase;
    }
}
