/*
 * Offers one shared instance of a transition that adds no members of its own.
 */
package unnamed;

public final class IdentityTransition extends TransitionBase {

    public static final IdentityTransition INSTANCE = new IdentityTransition();
}
