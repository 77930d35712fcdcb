package unnamed;

import java.util.Set;

/** The excluded keys that a SetExclusionFilter tests against. */
public final class KeyFilter {
    public final Set excluded;

    public KeyFilter(Set excluded) {
        this.excluded = excluded;
    }
}
