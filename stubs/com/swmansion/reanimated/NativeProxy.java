// Stand-in for react-native-reanimated's native proxy (npm only, no served build): runs the block
// it is handed.
package com.swmansion.reanimated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeProxy {
    public static Object f(NativeProxy proxy, Function0 block) {
        block.invoke();
        return Unit.INSTANCE;
    }
}
