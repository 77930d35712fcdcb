/*
 * Adapts one of two TouchHoverCoordinator static helpers to a Kotlin one-argument function. kind
 * chooses the helper, which receives the coordinator and the argument cast to a WeakReference, and
 * the boolean result is returned boxed.
 */
package unnamed;

import com.swmansion.reanimated.pseudoSelectors.TouchHoverCoordinator;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class TouchHoverFunction implements Function1 {

    public final TouchHoverCoordinator coordinator;
    public final int kind;

    public TouchHoverFunction(TouchHoverCoordinator coordinator, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        TouchHoverCoordinator coordinator = this.coordinator;
        WeakReference weakReference = (WeakReference) obj;
        boolean result;
        // Kind 0 selects b, and every other value selects d.
        switch (kind) {
            case 0:
                result = TouchHoverCoordinator.b(coordinator, weakReference);
                break;
            default:
                result = TouchHoverCoordinator.d(coordinator, weakReference);
                break;
        }
        return result;
    }
}
