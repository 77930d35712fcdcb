package unnamed;

public final class DefaultTransition extends TransitionGroup {
    public DefaultTransition() {
        // Ordering is set before the children are added. They are added as FadeTransition(2),
        // ChangeBounds, then FadeTransition(1).
        setOrdering(1);
        addTransition(new FadeTransition(2));
        addTransition(new ChangeBounds());
        addTransition(new FadeTransition(1));
    }
}
