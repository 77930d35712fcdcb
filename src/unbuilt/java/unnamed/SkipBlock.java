/*
 * Peeks one byte from the GifReader and masks it to 0–255 as a block length. A zero length returns
 * the shared EMPTY block; otherwise the reader skips that many bytes, and skip can advance by the
 * stored length again.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class SkipBlock implements GifBlock {
    public static final SkipBlock EMPTY = new SkipBlock(0);
    public final int size;

    public SkipBlock(int i) {
        this.size = i;
    }

    public static SkipBlock read(GifReader gifReader) throws IOException {
        int read = gifReader.peek() & 255;
        if (read == 0) {
            return EMPTY;
        }
        SkipBlock skipBlock = new SkipBlock(read);
        gifReader.position();
        gifReader.skip(read);
        return skipBlock;
    }

    @Override
    public final void skip(GifReader gifReader) throws IOException {
        gifReader.skip(this.size);
    }
}
