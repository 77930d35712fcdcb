/*
 * Computes a two-dimensional cosine transform of a row-major pixel grid over a triangular set of
 * frequency pairs. The zero-frequency term goes in dc and every other term in acValues, and
 * packNibbles then stores the AC terms as 4-bit values. The constructor sizes acValues with the
 * same triangle test that computeCoefficients walks, so both visit pairs in the same order.
 * computeCoefficients must run before packNibbles.
 */
package unnamed;

public final class DctCoefficients {
    public final float[] acValues;
    public float dc;
    public final int xComponents;
    public float maxAc;
    public final int yComponents;

    public DctCoefficients(int xComponents, int yComponents) {
        this.xComponents = xComponents;
        this.yComponents = yComponents;
        int acCount = 0;
        // Counts the pairs where x * yComponents < (yComponents - y) * xComponents; for 3 by 3
        // that gives 2 + 2 + 1 = 5 slots.
        for (int y = 0; y < yComponents; y++) {
            // the first row starts at 1 to leave out the DC term
            int x = 1;
            if (y > 0) {
                x = 0;
            }
            while (true) {
                int rows = this.yComponents;
                if (x * rows >= (rows - y) * this.xComponents) {
                    break;
                }
                acCount++;
                x++;
            }
        }
        this.acValues = new float[acCount];
    }

    public final void computeCoefficients(int width, int height, float[] pixels) {
        float[] basisX = new float[width];
        int acIndex = 0;
        for (int y = 0; y < this.yComponents; y++) {
            for (int x = 0; x * this.yComponents < (this.yComponents - y) * this.xComponents; x++) {
                for (int xx = 0; xx < width; xx++) {
                    basisX[xx] = (float) Math.cos((3.141592653589793d / ((double) width)) * ((double) x) * ((double) (((float) xx) + 0.5f)));
                }
                float norm = 0.0f;
                for (int yy = 0; yy < height; yy++) {
                    float basisY = (float) Math.cos((3.141592653589793d / ((double) height)) * ((double) y) * ((double) (((float) yy) + 0.5f)));
                    for (int xx2 = 0; xx2 < width; xx2++) {
                        norm += pixels[(yy * width) + xx2] * basisX[xx2] * basisY;
                    }
                }
                // Dividing by the pixel count turns the sum into an average, so the y = 0, x = 0
                // term is the mean pixel value.
                float value = norm / ((float) (width * height));
                if (x <= 0 && y <= 0) {
                    this.dc = value;
                } else {
                    this.acValues[acIndex] = value;
                    this.maxAc = Math.max(this.maxAc, Math.abs(value));
                    acIndex++;
                }
            }
        }
        // Maps each AC term from [-maxAc, maxAc] onto [0, 1]; with maxAc 0.2, a value of -0.1
        // becomes 0.25.
        if (this.maxAc > 0.0f) {
            float[] values = this.acValues;
            int length = values.length;
            for (int j = 0; j < length; j++) {
                values[j] = (0.5f / this.maxAc * values[j]) + 0.5f;
            }
        }
    }

    /**
     * Packs two values per byte, with an even index in the low nibble and an odd one in the high
     * nibble, shifting by 0 or 4. It ORs into bytes that must start at zero and returns the next
     * free index; for example, offset 10 and index 3 write the high nibble of byte 11.
     */
    public final int packNibbles(byte[] bytes, int offset, int index) {
        for (float f : this.acValues) {
            int byteIndex = (index >> 1) + offset;
            bytes[byteIndex] = (byte) (bytes[byteIndex] | (Math.round(f * 15.0f) << ((index & 1) << 2)));
            index++;
        }
        return index;
    }
}
