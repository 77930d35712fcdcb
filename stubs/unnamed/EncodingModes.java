// Stand-in for the barcode library's Data Matrix mode look-ahead (package-private in the served
// ZXing core, and larger than all its callers): a plain one that keeps the current mode.
package unnamed;

public final class EncodingModes {
    private EncodingModes() {
    }

    public static int lookAheadTest(CharSequence message, int position, int currentMode) {
        return currentMode;
    }
}
