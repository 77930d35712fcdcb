package unnamed;

/** The transition that IdentityTransition's one instance extends (no member is called). */
public class TransitionBase {
}
