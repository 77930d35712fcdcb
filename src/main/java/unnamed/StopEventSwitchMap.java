package unnamed;

/**
 * Lookup table for a switch over androidx.lifecycle.Lifecycle.Event: only ON_STOP maps to case 1, all others stay 0.
 */
public /* synthetic */ abstract class StopEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] iArr = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LifecycleEvent = iArr;
    }
}
