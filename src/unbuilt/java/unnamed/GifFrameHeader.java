/*
 * Parses a GIF image descriptor: four 16-bit position and size fields, a flags byte, an optional
 * local color table, then the LZW minimum code size. It records where the image data starts and
 * then skips over that data.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class GifFrameHeader implements GifChunk {
    public int dataStart;
    public int height;
    public ColorTable localColorTable;
    public byte packedFlags;

    public int width;
    public int left;
    public int top;
    public int lzwMinCodeSize;

    @Override
    public final void read(GifReader byteBuffer) throws IOException {
        left = byteBuffer.readUInt16();
        top = byteBuffer.readUInt16();
        width = byteBuffer.readUInt16();
        height = byteBuffer.readUInt16();
        packedFlags = byteBuffer.peek();
        if ((packedFlags & 0x80) == 0x80) {
            // For example, flags 0x83 give 2 << 3 = 16 color entries.
            int localColorSize = 2 << (packedFlags & 0x0F);
            localColorTable = new ColorTable(localColorSize);
            localColorTable.read(byteBuffer);
        }
        lzwMinCodeSize = byteBuffer.peek() & 0XFF;
        dataStart = byteBuffer.position();
        // Each sub-block begins with its length byte, and a zero length ends the data.
        while (true) {
            byte blockSize = byteBuffer.peek();
            if (blockSize == 0) {
                break;
            }
            byteBuffer.skip(blockSize & 0XFF);
        }
    }
}
