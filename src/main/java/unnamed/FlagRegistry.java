package unnamed;

import java.util.HashSet;

/** The keys of the enabled build flags that BuildFlag.isEnabled looks up. */
public final class FlagRegistry {
    public static final HashSet ENABLED = new HashSet();
}
