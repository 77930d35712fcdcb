/*
 * Reads its content from a GifReader and may throw IOException.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public interface GifSource {
    void read(GifReader gifReader) throws IOException;
}
