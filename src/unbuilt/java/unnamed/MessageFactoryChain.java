/*
 * Delegates message creation to the first factory in its array that supports the requested type,
 * so factory order decides which one wins.
 */
package unnamed;

public final class MessageFactoryChain implements MessageFactory {

    /**
     * Must hold at least two entries, since both loops index 0 and 1 unconditionally.
     */
    public final MessageFactory[] factories;

    public MessageFactoryChain(MessageFactory... factories) {
        this.factories = factories;
    }

    // Only the first two factories are consulted.
    @Override
    public MessageInfo create(Class messageType) {
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = factories[i];
            if (factory.supports(messageType)) {
                return factory.create(messageType);
            }
        }
        // Reached only when neither factory supports the type. The null return follows only if
        // this call returns.
        ProviderAdapter2.throwUnsupported("No factory is available for message type: " + messageType.getName());
        return null;
    }

    @Override
    public boolean supports(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (factories[i].supports(messageType)) {
                return true;
            }
        }
        return false;
    }

}
