package co.ab180.airbridge.core.thirdparty.common.reflection;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;

/**
 * A base listener with helper static method implemented.
 */
public abstract class ReflectionListener implements InvocationHandler {

    /**
     * Converts variable length arguments into such Class array.
     *
     * @param args of which types array is retrieved
     * @return an array of classes of types
     */
    protected static Class[] toClassArray(Object... args) {
        ArrayList<Class> result = new ArrayList<>();
        for (Object arg : args)
            result.add(arg.getClass());
        return result.toArray(new Class[result.size()]);
    }
}
