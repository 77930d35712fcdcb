/*
 * Copy-on-write builder for a message type. It edits a mutable instance, freezes it in
 * buildPartial, and takes a fresh mutable copy through makeMutable before further edits. The
 * default instance must be immutable, and it seeds each new mutable instance.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final MessageType defaultInstance;
    public MessageType instance;

    public MessageBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        if (messageType.isMutable()) {
            Checks.illegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.instance = messageType.newMutableInstance();
    }

    public final MessageType build() {
        MessageType buildPartial = buildPartial();
        // Adds an initialization check on top of buildPartial and throws
        // UninitializedMessageException when isInitialized reports false.
        if (MessageType.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    public final MessageType buildPartial() {
        if (this.instance.isMutable()) {
            MessageType messageType = this.instance;
            messageType.getClass();
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            schemaRegistry.getSchema(messageType.getClass()).makeImmutable(messageType);
            messageType.markImmutable();
            return this.instance;
        }
        return this.instance;
    }

    public final void makeMutable() {
        if (!this.instance.isMutable()) {
            MessageType newMutableInstance = this.defaultInstance.newMutableInstance();
            MessageType messageType = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            // Merges the frozen instance into an empty copy made from the default. The built
            // message keeps its values, and this builder gets a separate instance to edit.
            schemaRegistry.getSchema(newMutableInstance.getClass()).mergeFrom(newMutableInstance, messageType);
            this.instance = newMutableInstance;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        // buildPartial freezes this builder's instance, so the clone and this builder share it
        // until makeMutable gives either one a copy.
        messageBuilder.instance = buildPartial();
        return messageBuilder;
    }
}
