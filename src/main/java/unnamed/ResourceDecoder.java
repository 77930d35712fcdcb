/*
 * Decodes a source object into a Glide Resource at a given width and height, and reports through
 * handles whether a source is supported.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
    Resource decode(
            Object source,
            int width,
            int height,
            Options options
    );

    boolean handles(Object source);
}
