/*
 * Serialises a box as the header from getHeader, then a fixed 78-byte body, then the child boxes.
 * The body holds reserved fields, the data reference index, three 32-bit values, width, height,
 * two resolutions, the plane count, a 32-byte length-prefixed label and the depth. getSize adds up
 * the same parts. equals and hashCode both work on the full serialised bytes, children included,
 * so two boxes compare equal exactly when they write the same output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.Arrays;

public final class FileHeaderBox extends BoxBase {
    /**
     * 水平分辨率
     */
    public double horizontalResolution = 72.0D;
    /**
     * 垂直分辨率
     */
    public double verticalResolution = 72.0D;
    /**
     * 色彩平面数
     */
    public int planeCount = 1;
    /**
     * 色深
     */
    public int depth = 24;
    /**
     * 宽度
     */
    public int width;
    /**
     * 高度
     */
    public int height;
    /**
     * 名称（以 Pascal 字符串写入）
     */
    public String label = "";
    /**
     * 写入头部的三个 32 位值
     */
    public final long[] timestamps = new long[3];

    /**
     * @param type 类型
     */
    public FileHeaderBox(String type) {
        super(type);
    }

    /**
     * 写入数据
     *
     * @param out io
     * @throws IOException errors
     */
    @Override
    public void writeTo(WritableByteChannel out) throws IOException {
        // 写入缓冲数据
        out.write(getHeader());
        // 计算最大容纳空间
        ByteBuffer header = ByteBuffer.allocate(24 + 54);
        // 跳过前 6 个保留字节
        header.position(6);
        // 数据引用索引
        AppUtils.putUInt16(header, this.dataReferenceIndex);
        // 保留
        AppUtils.putUInt16(header, 0);
        // 保留
        AppUtils.putUInt16(header, 0);
        // 存储三个元素数据到字节数组中
        header.putInt((int) this.timestamps[0]);
        // Each long is cast to int, so only its low 32 bits are written.
        header.putInt((int) this.timestamps[1]);
        header.putInt((int) this.timestamps[2]);
        // 宽度
        AppUtils.putUInt16(header, this.width);
        // 高度
        AppUtils.putUInt16(header, this.height);
        // 水平分辨率
        AppUtils.putFixed16Dot16(header, this.horizontalResolution);
        // 垂直分辨率
        AppUtils.putFixed16Dot16(header, this.verticalResolution);
        // 保留
        header.putInt(0);
        // 色彩平面数
        AppUtils.putUInt16(header, this.planeCount);
        // 写入 label 的 Pascal 字符串，补零到 32 字节
        header.put((byte) (PascalStrings.lengthOf(this.label) & 255));
        // The label field is one length byte and then 31 bytes of label and zero padding, so the
        // 78-byte buffer holds the body only when the label takes at most 31 bytes.
        header.put(PascalStrings.bytesOf(this.label));

        // With a 5-byte label, this loop writes 26 zeros, for 1 + 5 + 26 = 32 bytes in the field.
        for (int x = PascalStrings.lengthOf(this.label); x < 31; ++x) {
            header.put((byte) 0);
        }
        // 色深
        AppUtils.putUInt16(header, this.depth);
        // 保留
        AppUtils.putUInt16(header, 65535);
        // 归零并写入通道中
        header.rewind();
        // Without the rewind, the position would sit at the limit after the 78th byte, and nothing
        // would be written.
        out.write(header);
        // 子集片段写入
        writeChildren(out);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && FileHeaderBox.class == o.getClass()) {
            FileHeaderBox other = (FileHeaderBox) o;
            ByteArrayOutputStream ours = new ByteArrayOutputStream();
            ByteArrayOutputStream theirs = new ByteArrayOutputStream();
            // Both boxes are serialised to memory. A write failure is reported and treated as not
            // equal.
            try {
                writeTo(Channels.newChannel(ours));
            } catch (IOException e) {
                ExceptionReporter.report(e);
                return false;
            }
            try {
                other.writeTo(Channels.newChannel(theirs));
            } catch (IOException e) {
                ExceptionReporter.report(e);
                return false;
            }
            return Arrays.equals(ours.toByteArray(), theirs.toByteArray());
        }
        return false;
    }

    @Override
    public long getSize() {
        long childSize = getContentSize();
        // With no children the size is 0 + 8 + 78 = 86. Once the sum reaches 4294967296 it no
        // longer fits in 32 bits, and 8 more bytes are counted.
        boolean largeBox = childSize + 8 + 24 + 54 >= 4294967296L;

        return childSize + 8 + 24 + 54 + (largeBox ? 8 : 0);
    }

    @Override
    public int hashCode() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // The hash is taken from the same bytes that equals compares, which keeps the two
            // consistent; a write failure gives 0.
            writeTo(Channels.newChannel(stream));
        } catch (IOException e) {
            ExceptionReporter.report(e);
            return 0;
        }
        return Arrays.hashCode(stream.toByteArray());
    }
}
