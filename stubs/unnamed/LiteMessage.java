// Stand-in for protobuf-lite's generated message base (its default-instance lookup and dynamic
// methods are not public in the served protobuf-javalite): a message class's default instance, and
// its dynamic method by number.
package unnamed;

import java.lang.reflect.Constructor;

public abstract class LiteMessage {
    public static LiteMessage defaultInstanceOf(Class<? extends LiteMessage> type) throws ReflectiveOperationException {
        Constructor<? extends LiteMessage> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    public abstract Object invokeMethod(int method);
}
