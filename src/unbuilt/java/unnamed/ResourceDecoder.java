package unnamed;

/**
 * Pairs a source check with decoding at a given width and height.
 */
public interface ResourceDecoder {
    Resource decode(
            Object source,
            int width,
            int height,
            DecodeOptions options
    );

    boolean handles(Object source);
}
