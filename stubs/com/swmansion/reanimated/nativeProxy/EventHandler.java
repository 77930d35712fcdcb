// Stand-in for react-native-reanimated's event handler (npm only, no served build): runs the block
// it is handed.
package com.swmansion.reanimated.nativeProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventHandler {
    public static Object c(Function0 block) {
        block.invoke();
        return Unit.INSTANCE;
    }
}
