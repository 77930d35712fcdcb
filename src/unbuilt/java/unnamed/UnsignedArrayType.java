/*
 * Lists Kotlin's four unsigned array types, each parsed from its class path.
 */
package unnamed;

public enum UnsignedArrayType {
    UBYTEARRAY(ClassIdParser.parse("kotlin/UByteArray", false)),
    USHORTARRAY(ClassIdParser.parse("kotlin/UShortArray", false)),
    UINTARRAY(ClassIdParser.parse("kotlin/UIntArray", false)),
    ULONGARRAY(ClassIdParser.parse("kotlin/ULongArray", false));

    public final SimpleName classId;

    private UnsignedArrayType(ClassIdentifier classIdentifier) {
        // Only the short name of the parsed identifier is kept; its package part is dropped.
        this.classId = classIdentifier.getShortName();
    }
}
