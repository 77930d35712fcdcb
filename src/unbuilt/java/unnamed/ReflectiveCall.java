/*
 * Wraps a reflected Method with a fixed receiver; call validates the argument array, then invokes
 * the method on that receiver.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class ReflectiveCall extends MethodCaller implements Caller {
    public final Object receiver;

    public ReflectiveCall(Method method, Object receiver) {
        super((Method) Objects.requireNonNull(method), false, 4);
        this.receiver = receiver;
    }

    @Override // unnamed.Caller
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Throws NullPointerException for a null array before validation.
        args.getClass();
        checkArguments(args);
        return callMethod(args, this.receiver);
    }
}
