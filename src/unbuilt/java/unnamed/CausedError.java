/*
 * Abstract named descriptor that starts in the default policy mode and rejects a null message by
 * throwing.
 */
package unnamed;

public abstract class CausedError extends NamedDescriptor {

    public PolicyMode policy = PolicyMode.DEFAULT;

    public CausedError(String message, final DescriptorAttribute[] attributes) {
        super(message, attributes);
        if (message == null) throw null;
    }

}
