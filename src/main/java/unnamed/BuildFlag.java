/*
 * Feature flags that add themselves to a shared set when built and let subclasses supply evaluate.
 * isEnabled checks the FlagRegistry.ENABLED key set: a flag is on when its key is listed there,
 * or, on eng or userdebug builds, when its key plus ":dev" is listed.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class BuildFlag {
    public static final HashSet REGISTRY = new HashSet();
    public final String key;
    public final String name;

    public BuildFlag(String name, String key) {
        this.name = name;
        this.key = key;
        // Every constructed flag, subclass instances included, is added to the shared static
        // REGISTRY.
        REGISTRY.add(this);
    }

    public boolean isEnabled() {
        boolean enabled = true;
        HashSet enabledKeys = FlagRegistry.ENABLED;
        String key = this.key;
        if (!enabledKeys.contains(key)) {
            String buildType = Build.TYPE;
            // development variants of a flag only count on debuggable builds
            if ("eng".equals(buildType) || "userdebug".equals(buildType)) {
                StringBuilder builder = new StringBuilder();
                builder.append(key);
                builder.append(":dev");
                // Example: key "x" on a userdebug build checks "x:dev"; on a user build the flag
                // stays false.
                key = builder.toString();
                if (enabledKeys.contains(key)) {
                    return enabled;
                }
            }

            enabled = false;
        }

        return enabled;
    }

    public abstract boolean evaluate();
}
