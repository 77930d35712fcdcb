/*
 * Reports, as an IOException, that writing into a fixed byte array ran out of room, keeping the
 * index error as its cause.
 */
package unnamed;

import java.io.IOException;

public class CodedOutputOverflowException extends IOException {

    private static final long serialVersionUID = -6947486886997889499L;

    public CodedOutputOverflowException(final IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

}
