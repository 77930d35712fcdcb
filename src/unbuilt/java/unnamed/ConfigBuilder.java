/*
 * Builder for Config messages with three optional fields, level, flags and scope, whose presence
 * is tracked by bits 1, 2 and 4 of bitField0_. mergeFrom copies only the fields whose bit is set
 * in the source. buildPartial copies all three values together with the presence bits into a new
 * Config, and build also requires the result to be initialized. Parsing from a CodedInput
 * constructs a Config and merges it the same way.
 */
package unnamed;

public final class ConfigBuilder extends MessageBuilder implements MessageProvider {
    public int bitField0_;
    public int flags_;
    public int level_;
    public ConfigScope scope_;

    public static ConfigBuilder create() {
        ConfigBuilder configBuilder = new ConfigBuilder();
        // A new builder starts with level -1 and PACKAGE scope but no presence bits, so
        // buildPartial copies these defaults while still marking the fields absent.
        configBuilder.level_ = -1;
        configBuilder.scope_ = ConfigScope.PACKAGE;
        return configBuilder;
    }

    @Override
    public final BuiltMessage build() {
        Config configBuildPartial = buildPartial();
        if (configBuildPartial.isInitialized()) {
            return configBuildPartial;
        }
        throw new MessageNotInitializedException();
    }

    @Override
    public final MessageBuilder mergeFromMessage(LiteMessage message) {
        mergeFrom((Config) message);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionLookup extensions) throws ProtocolParseException {
        Config config = null;
        // On success config stays null and the finally block merges nothing more. On a parse
        // failure, the partial message carried by the exception is merged before the exception
        // propagates.
        try {
            Config.PARSER.getClass();
            mergeFrom(new Config(input));
            return this;
        } catch (ProtocolParseException e) {
            // keep whatever was parsed before the failure
            config = (Config) e.unfinishedMessage;
            throw e;
        } finally {
            if (config != null) {
                mergeFrom(config);
            }
        }
    }

    @Override
    public final Object clone() {
        ConfigBuilder configBuilderCreate = create();
        // Going through buildPartial keeps both the values and the presence bits, so the clone
        // reports the same set fields as this builder.
        configBuilderCreate.mergeFrom(buildPartial());
        return configBuilderCreate;
    }

    public final Config buildPartial() {
        Config config = new Config(this);
        int i = this.bitField0_;
        // Presence bits are rebuilt one at a time. For example, bitField0_ = 5 (level and scope
        // set) gives i2 = 1, then i2 |= 4, so the Config also gets 5. The values themselves are
        // copied whether or not their bit is set.
        int i2 = (i & 1) != 1 ? 0 : 1;
        config.level_ = this.level_;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        config.flags_ = this.flags_;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        config.scope_ = this.scope_;
        config.bitField0_ = i2;
        return config;
    }

    public final void mergeFrom(Config config) {
        // Merging the shared default instance does nothing at all, so its unknown fields are not
        // appended either.
        if (config == Config.DEFAULT_INSTANCE) {
            return;
        }
        int i = config.bitField0_;
        if ((i & 1) == 1) {
            int i2 = config.level_;
            this.bitField0_ = 1 | this.bitField0_;
            this.level_ = i2;
        }
        if ((i & 2) == 2) {
            int i3 = config.flags_;
            this.bitField0_ = 2 | this.bitField0_;
            this.flags_ = i3;
        }
        if ((i & 4) == 4) {
            ConfigScope scope = config.scope_;
            // A set scope bit with a null scope throws NullPointerException before the scope is
            // written. Level and flags from the same source are already merged by then.
            scope.getClass();
            this.bitField0_ = 4 | this.bitField0_;
            this.scope_ = scope;
        }
        // Unknown fields accumulate, with this builder's existing ones first and the source's
        // after them.
        unknownFields = unknownFields.concat(config.unknownFields);
    }
}
