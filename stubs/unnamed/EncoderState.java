// Stand-in for the barcode library's Data Matrix encoder context (package-private in the served
// ZXing core): the message, the read position, the codewords written, the mode to switch to next,
// and the smallest square symbol that holds the codewords.
package unnamed;

public final class EncoderState {
    /** Data capacities of the square Data Matrix symbols, smallest first. */
    private static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368,
            456, 576, 696, 816, 1050, 1304, 1558};

    public final String message;
    public final StringBuilder codewords = new StringBuilder();
    public int position;
    public int nextMode = -1;
    public SymbolInfo symbolInfo;

    public EncoderState(String message) {
        this.message = message;
    }

    public boolean hasMoreCharacters() {
        return position < message.length();
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public void updateSymbolInfo(int length) {
        if (symbolInfo != null && length <= symbolInfo.dataCapacity) {
            return;
        }
        for (int capacity : CAPACITIES) {
            if (capacity >= length) {
                symbolInfo = new SymbolInfo(capacity);
                return;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + length);
    }

    public static final class SymbolInfo {
        public final int dataCapacity;

        SymbolInfo(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
