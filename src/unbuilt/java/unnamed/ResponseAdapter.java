package unnamed;

import java.lang.reflect.Type;

/**
 * Reports a reflected Type and turns a PendingCall into a result through read2.
 */
public interface ResponseAdapter {
    Type getType();

    Object read2(PendingCall call);
}
