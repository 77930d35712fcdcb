/*
 * A coroutine context key pairing a transform with a base key; wrapping another FunctionMapper
 * adopts its upstream, so nested wrappers share one non-mapper key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements CoroutineContext.Key {

    public final Function1 transform;
    public final CoroutineContext.Key upstream;

    public FunctionMapper(CoroutineContext.Key key, Function1 transform) {
        this.transform = transform;
        // keep the outermost base key when wrapping another mapper
        this.upstream = key instanceof FunctionMapper ? ((FunctionMapper) key).upstream : key;
    }
}
