/*
 * Scans text backward to report bidi directionality. A table precomputed at class load covers
 * chars below 1792, and Character answers for anything else.
 */
package unnamed;

public final class BidiScanner {
    public static final byte[] bidiClassTable;
    public int index;
    public char previousChar;
    public final CharSequence text;
    public final int length;

    static {
        byte[] bArr = new byte[1792];
        bidiClassTable = bArr;
        for (int i = 0; i < 1792; i++) {
            bidiClassTable[i] = (byte) Character.getDirectionality(i);
        }
    }

    public BidiScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    /**
     * Requires index > 0. A low surrogate steps back over the whole pair, so index 3 after a pair
     * at 1-2 becomes 1; any other char steps back one.
     */
    public final byte previousDirectionality() {
        CharSequence charSequence = this.text;
        this.previousChar = charSequence.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.previousChar)) {
            int codePointBefore = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePointBefore);
            return (byte) Character.getDirectionality(codePointBefore);
        }
        this.index--;
        char c = this.previousChar;
        return c < 1792 ? bidiClassTable[c] : (byte) Character.getDirectionality(c);
    }
}
