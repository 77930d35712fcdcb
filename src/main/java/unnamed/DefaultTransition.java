package unnamed;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public final class DefaultTransition extends TransitionSet {
    public DefaultTransition() {
        // Ordering is set before the children are added. They are added as Fade(2),
        // ChangeBounds, then Fade(1).
        setOrdering(1);
        addTransition(new Fade(2));
        addTransition(new ChangeBounds());
        addTransition(new Fade(1));
    }
}
