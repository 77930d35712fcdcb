// Stand-in for the barcode library's encodation interface (package-private in the served ZXing core).
package unnamed;

public interface bz2 {
    void encode(EncoderState state);
}
