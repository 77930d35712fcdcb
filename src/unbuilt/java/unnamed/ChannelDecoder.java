/*
 * Decodes one channel's subband samples in steps driven by the caller. readHeader reads the 4-bit
 * allocation, readScale reads a 6-bit scale index, and then advanceFrame and render alternate to
 * read and output samples. A zero allocation makes every step skip reading and writing, so the
 * channel produces no output. Header bits are also copied on to a HeaderWriter.
 */
package unnamed;

public class ChannelDecoder extends SubbandDecoder {
    public static final float[] POSITIVE_TABLE = {0.0f, 0.6666667f, 0.2857143f, 0.13333334f, 0.06451613f, 0.031746034f, 0.015748031f, 0.007843138f, 0.0039138943f, 0.0019550342f, 0.0009770396f, 0.0004884005f, 0.00024417043f, 0.00012207776f, 6.103702E-5f};
    public static final float[] NEGATIVE_TABLE = {0.0f, -0.6666667f, -0.8571429f, -0.9333334f, -0.9677419f, -0.98412704f, -0.992126f, -0.9960785f, -0.99804306f, -0.9990225f, -0.9995115f, -0.99975586f, -0.9998779f, -0.99993896f, -0.9999695f};

    public final int channel;
    public int allocation;
    public int bitCount;
    public float factor;
    public float offset;
    public float scaleFactor;
    public int sampleIndex;
    public float sample;

    public ChannelDecoder(int i) {
        this.channel = i;
        this.sampleIndex = 0;
    }

    @Override
    public boolean advanceFrame(BitReader bitReader) {
        if (this.allocation != 0) {
            this.sample = bitReader.readBits(this.bitCount);
        }
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        // A group holds 12 samples
        if (i == 12) {
            this.sampleIndex = 0;
            return true;
        }
        return false;
    }

    @Override
    public boolean render(FrameSink frameSink, FrameSink otherFrameSink) {
        if (this.allocation != 0) {
            // The output is (sample × factor + offset) × scaleFactor. The method returns true
            // whether or not anything was written.
            frameSink.write(((this.sample * this.factor) + this.offset) * this.scaleFactor, this.channel);
        }
        return true;
    }

    @Override
    public void readScale(BitReader bitReader, DecoderContext decoderContext) {
        if (this.allocation != 0) {
            this.scaleFactor = SubbandDecoder.SCALE_TABLE[bitReader.readBits(6)];
        }
    }

    @Override
    public void readHeader(BitReader bitReader, DecoderContext decoderContext, HeaderWriter headerWriter) throws DecodeException {
        int readBits = bitReader.readBits(4);
        this.allocation = readBits;
        // Allocation 15 is rejected before it is passed to the HeaderWriter or used as a table
        // index.
        if (readBits == 15) {
            throw new DecodeException(514);
        }
        headerWriter.writeBits(readBits, 4);
        int i = this.allocation;
        if (i != 0) {
            // For allocation 3, each sample takes 4 bits, and factor and offset come from index 3
            // of the two tables.
            this.bitCount = i + 1;
            this.factor = POSITIVE_TABLE[i];
            this.offset = NEGATIVE_TABLE[i];
        }
    }
}
