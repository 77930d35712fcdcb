/*
 * Builds, once when the class initializes, a lookup table from each lifecycle event's ordinal to a
 * small switch key, published in a public static array.
 */
package unnamed;

/**
 * Maps each androidx.lifecycle.Lifecycle.Event ordinal to a switch case, ON_CREATE 1 through ON_DESTROY 5. Other
 * constants stay 0, the default branch.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // The array is sized from the enum's constant count at run time, so every ordinal indexes
        // in range.
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each store sits in its own try, so a constant missing from the lifecycle library at run
        // time (NoSuchFieldError) leaves only its own slot at 0.
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every slot is filled.
        $SwitchMap$unnamed$LifecycleEvent = is;
    }
}
