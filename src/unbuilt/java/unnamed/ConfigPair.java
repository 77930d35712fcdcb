/*
 * Immutable pairing of a MediaItem with a Publication, both set once at construction.
 */
package unnamed;

public final class ConfigPair {

    public final MediaItem mediaItem;
    public final Publication publication;

    public ConfigPair(MediaItem mediaItem, Publication publication) {
        this.mediaItem = mediaItem;
        this.publication = publication;
    }
}
