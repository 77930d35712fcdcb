package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements ContextKey {

    public final Function1 transform;
    /**
     * Never itself a FunctionMapper, because the constructor unwraps one level and every mapper is
     * built this way.
     */
    public final ContextKey upstream;

    public FunctionMapper(ContextKey key, Function1 transform) {
        this.transform = transform;
        // keep the outermost base key when wrapping another mapper
        this.upstream = key instanceof FunctionMapper ? ((FunctionMapper) key).upstream : key;
    }
}
