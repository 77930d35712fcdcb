// Not a stand-in: ZXing's Data Matrix encodation interface (Encoder), its encoder context (EncoderContext)
// and its look-ahead (HighLevelEncoder.lookAheadTest) are package-private in the served core. This public
// interface in their package makes unnamed.BytesCodecHelper's Base256 case one of ZXing's encoders and
// hands it ZXing's context and look-ahead.
package com.google.zxing.datamatrix.encoder;

public interface bz2 extends Encoder {
    void encode(EncoderState state);

    @Override
    default void encode(EncoderContext context) {
        encode(new EncoderState(context));
    }

    /** ZXing's encoder context, as the case reads and advances it. */
    final class EncoderState {
        private final EncoderContext context;

        EncoderState(EncoderContext context) {
            this.context = context;
        }

        public boolean hasMoreCharacters() {
            return context.hasMoreCharacters();
        }

        public char currentChar() {
            return context.getCurrentChar();
        }

        public StringBuilder getCodewords() {
            return context.getCodewords();
        }

        public void writeCodeword(char codeword) {
            context.writeCodeword(codeword);
        }

        /** Moves to the next character and returns its position. */
        public int advance() {
            return ++context.pos;
        }

        /** The mode that suits the message from the given position on, given the current mode. */
        public int lookAheadTest(int position, int currentMode) {
            return HighLevelEncoder.lookAheadTest(context.getMessage(), position, currentMode);
        }

        public void signalEncoderChange(int encoding) {
            context.signalEncoderChange(encoding);
        }

        public void updateSymbolInfo(int length) {
            context.updateSymbolInfo(length);
        }

        public SymbolInfo getSymbolInfo() {
            return context.getSymbolInfo();
        }
    }
}
