/*
 * Adds a light channel to LightingStateBase. It holds a per-sample color triple, taken from a
 * lookup table or from quantized reads, and red, green and blue gains read as 6-bit indices into
 * CommonUtils.gainTable. When lightMode is 0, every override keeps only the base behavior. The
 * single-element arrays act as out-parameters that decodeQuantization fills. computeShade reads
 * colorBuffer, which updateColor fills, and uses the gains that applyColor sets.
 */
package unnamed;

public final class ScalarLightingState extends LightingStateBase
{
    public int channelMode;
    public float blueGain;
    /**
     * indexHolder[0] is the bit width of each color index read in updateColor; the three float
     * holders hold the quantization values from decodeQuantization.
     */
    public final int[] indexHolder;
    public int lightMode;
    public float redGain;
    public final float[] scaleHolder;
    public final float[] offsetHolder;
    public final float[] biasHolder;
    public final float[] colorBuffer;
    public float greenGain;
    
    public ScalarLightingState(final int kind) {
        super(kind);
        this.indexHolder = new int[1];
        this.scaleHolder = new float[1];
        this.offsetHolder = new float[1];
        this.biasHolder = new float[1];
        this.colorBuffer = new float[3];
    }
    
    @Override
    public final boolean updateColor(final BitReader reader) {
        final boolean updated = super.updateColor(reader);
        if (this.lightMode == 0) {
            return updated;
        }
        if (this.lookupTables[1] != null) {
            // The index read picks a triple from table 1: index 2 copies entries 6 to 8.
            System.arraycopy(this.lookupTables[1], reader.readBits(this.indexHolder[0]) * 3, this.colorBuffer, 0, 3);
            return updated;
        }
        // Without a table, each component is raw * scale - 1; with scale 0.25, a raw value of 4
        // gives 0.0.
        this.colorBuffer[0] = (float)(reader.readBits(this.indexHolder[0]) * this.scaleHolder[0] - 1.0);
        this.colorBuffer[1] = (float)(reader.readBits(this.indexHolder[0]) * this.scaleHolder[0] - 1.0);
        this.colorBuffer[2] = (float)(reader.readBits(this.indexHolder[0]) * this.scaleHolder[0] - 1.0);
        return updated;
    }
    
    @Override
    public final void applyColor(final BitReader reader, final DecoderContext context) {
        super.applyColor(reader, context);
        if (this.lightMode == 0) {
            return;
        }
        // Mode 0 reads three separate gains, mode 1 shares one between red and green, mode 3
        // shares one between green and blue, and mode 2 uses one for all three; any other mode
        // keeps the previous gains.
        switch (this.channelMode) {
            case 1: {
                this.greenGain = (this.redGain = CommonUtils.gainTable[reader.readBits(6)]);
                this.blueGain = CommonUtils.gainTable[reader.readBits(6)];
                break;
            }
            case 0: {
                this.redGain = CommonUtils.gainTable[reader.readBits(6)];
                this.greenGain = CommonUtils.gainTable[reader.readBits(6)];
                this.blueGain = CommonUtils.gainTable[reader.readBits(6)];
                break;
            }
            case 3: {
                this.redGain = CommonUtils.gainTable[reader.readBits(6)];
                this.greenGain = (this.blueGain = CommonUtils.gainTable[reader.readBits(6)]);
                break;
            }
            case 2: {
                this.redGain = (this.greenGain = (this.blueGain = CommonUtils.gainTable[reader.readBits(6)]));
                break;
            }
        }
        this.decodeQuantization(context, this.lightMode, 1, this.scaleHolder, this.indexHolder, this.offsetHolder, this.biasHolder);
    }
    
    @Override
    public final void writeChannels(final BitReader reader, final BitWriter writer) {
        if (this.baseMode != 0) {
            // Each 2-bit mode is copied to the writer right after it is read, so the output stream
            // stays in step with the input.
            this.baseChannelMode = reader.readBits(2);
            writer.writeBits(this.baseChannelMode, 2);
        }
        if (this.lightMode == 0) {
            return;
        }
        this.channelMode = reader.readBits(2);
        writer.writeBits(this.channelMode, 2);
    }
    
    @Override
    public final boolean computeShade(final SampleBuffer source, final SampleBuffer target) {
        final boolean shaded = super.computeShade(source, target);
        if (this.lightMode == 0) {
            return shaded;
        }
        // channelIndex is 1-based, so 1 selects colorBuffer[0].
        float value = this.colorBuffer[this.channelIndex - 1];
        if (this.lookupTables[1] == null) {
            // Only untabled values are adjusted: the bias is added, then the result is multiplied
            // by offsetHolder[0].
            value = (value + this.biasHolder[0]) * this.offsetHolder[0];
        }
        // Bands up to 4 use redGain, 5 to 8 use greenGain and higher bands use blueGain; bandIndex
        // 6 takes greenGain.
        target.put(value * ((this.bandIndex <= 4) ? this.redGain : ((this.bandIndex <= 8) ? this.greenGain : this.blueGain)), this.targetSlot);
        return shaded;
    }
    
    @Override
    public final void readChannels(final BitReader reader, final DecoderContext context, final BitWriter writer) {
        // Both modes share the width from readBitWidth and are echoed to the writer in the order
        // they were read.
        final int bitWidth = this.readBitWidth(context);
        this.baseMode = reader.readBits(bitWidth);
        this.lightMode = reader.readBits(bitWidth);
        writer.writeBits(this.baseMode, bitWidth);
        writer.writeBits(this.lightMode, bitWidth);
    }
}
