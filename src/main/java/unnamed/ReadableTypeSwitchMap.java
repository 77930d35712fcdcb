/*
 * Builds once at class load a table from ReadableType ordinal to switch key: Number gives 1,
 * String gives 2, any other type gives 0.
 */
package unnamed;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] is = new int[ReadableType.values().length];
        // A NoSuchFieldError for either constant is caught and leaves that slot 0.
        try {
            is[ReadableType.Number.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ReadableType.String.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$react$bridge$ReadableType = is;
    }
}
