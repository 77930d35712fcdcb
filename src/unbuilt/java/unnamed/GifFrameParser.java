/*
 * Chooses which GIF block object to create from the byte returned by gifReader.peek(). Four byte
 * values map to SubBlockExtension(0), ApplicationExtension, SubBlockExtension(1) and
 * GraphicControlExtension; any other byte throws GifFormatException. Each object is returned with
 * its fields preset and holds no parsed content yet.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;
import java.util.ArrayList;

public abstract class GifFrameParser implements GifBlock {
    public static GifFrameParser parse(GifReader gifReader) throws IOException {
        byte peek = gifReader.peek();
        if (peek != -2) {
            if (peek != -1) {
                if (peek != 1) {
                    if (peek != -7) {
                        throw new GifFormatException();
                    }
                    return new GraphicControlExtension();
                }
                SubBlockExtension plainTextBlock = new SubBlockExtension(1);
                // Starts with an empty, modifiable sub-block list so sub-blocks can be added to
                // it.
                plainTextBlock.subBlocks = new ArrayList();
                return plainTextBlock;
            }
            ApplicationExtension appExtension = new ApplicationExtension();
            // loopCount starts at -1 until a value is set.
            appExtension.loopCount = -1;
            return appExtension;
        }
        SubBlockExtension commentBlock = new SubBlockExtension(0);
        commentBlock.subBlocks = new ArrayList();
        return commentBlock;
    }
}
