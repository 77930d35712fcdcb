/*
 * Reads an fcTL chunk body in order: sequence number, width, height and x offset from c(), a y
 * offset that is discarded, two 16-bit delay parts, then dispose and blend bytes from peek().
 */
package unnamed;

import java.io.IOException;

public final class FrameControlChunk extends BaseChunk {
  public static final int TYPE = BaseChunk.a("fcTL");
  public short delayDenominator;
  public short delayNumerator;
  public byte disposeOp;
  public byte blendOp;
  public int height;
  public int sequenceNumber;
  public int width;
  public int xOffset;

  @Override
  public final void parseBody(z buffer) throws IOException {
    sequenceNumber = buffer.c();
    width = buffer.c();
    height = buffer.c();
    xOffset = buffer.c();
    // the y offset is read and discarded
    buffer.c();
    ThreadLocal scratch = z.a;
    // Both delay reads reuse the per-thread array in z.a and create it only when it is absent;
    // bytes combine high first, so 0x01 0x2C gives 300.
    byte[] bytes = (byte[]) scratch.get();
    if (bytes == null) {
      bytes = new byte[4];
      scratch.set(bytes);
    }
    buffer.read(bytes, 0, 2);
    delayNumerator = (short) ((bytes[0] & 0xff) << 8 | (bytes[1] & 0xff));
    bytes = (byte[]) scratch.get();
    if (bytes == null) {
      bytes = new byte[4];
      scratch.set(bytes);
    }
    buffer.read(bytes, 0, 2);
    delayDenominator = (short) ((bytes[0] & 0xff) << 8 | (bytes[1] & 0xff));
    disposeOp = buffer.peek();
    blendOp = buffer.peek();
  }
}
