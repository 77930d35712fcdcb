/*
 * Picture metadata entry holding the picture type, MIME type, description, width, height, depth,
 * colour count and raw image bytes. read parses these fields from a ParsableBuffer in a fixed
 * order. writeTo passes only the bytes and picture type to a MetadataBuilder. equals and hashCode
 * both cover all eight fields.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements MetadataEntry {

	public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colorCount;
    /**
     * The array is kept as passed, not copied, so later changes to the caller's array show
     * through.
     */
    public final byte[] data;

    public PictureFrame(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int depth,
            int colorCount,
            byte[] data)
    {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colorCount;
        this.data = data;
    }

    public static PictureFrame read(ParsableBuffer input) {
        // Fields must be read in exactly this order; reading one out of place shifts every later
        // value.
        int pictureType = input.readInt();
        // Each string is preceded by its length; the MIME type is decoded as US-ASCII and
        // normalized, and the description is decoded as UTF-8.
        String mimeType = MimeTypeUtils.normalizeMimeType(input.readString(input.readInt(), StandardCharsets.US_ASCII));
        String description = input.readString(input.readInt(), StandardCharsets.UTF_8);
        int width = input.readInt();
        int height = input.readInt();
        int depth = input.readInt();
        int colorCount = input.readInt();
        // A negative length makes the array allocation throw NegativeArraySizeException before any
        // bytes are read.
        int pictureDataLength = input.readInt();
        byte[] pictureData = new byte[pictureDataLength];
        input.readBytes(pictureData, 0, pictureDataLength);
        return new PictureFrame(
                pictureType, mimeType, description, width, height, depth, colorCount, pictureData);
    }

    @Override
    public void writeTo(MetadataBuilder builder) {
        // Only the picture bytes and type are written; MIME type, description and dimensions are
        // not.
        builder.write(data, pictureType);
    }

    // Object.

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // mimeType and description are dereferenced here and in hashCode, so both must be
        // non-null; data is compared by content, not by reference.
        PictureFrame other = (PictureFrame) obj;
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && depth == other.depth
                && colorCount == other.colorCount
                && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields as equals; for example,
        // pictureType 3 makes the first step 31 * 17 + 3 = 530.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + depth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        // Omits dimensions and data, so two unequal frames can print the same text.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

}
