package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own; passes params straight to GeneratedMessageLite.Builder.
 */
public final class ParamsWrapper extends GeneratedMessageLite.Builder {
    public ParamsWrapper(GeneratedMessageLite params) {
        super(params);
    }
}
