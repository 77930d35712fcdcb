/*
 * Holds one named boolean setting on top of ConfigOption, converting between the base class's
 * untyped values and a primitive field that is kept apart from the fixed default.
 */
package unnamed;

public final class BooleanOption extends ConfigOption {
    public final boolean defaultValue;
    /**
     * Volatile so a write from setValue is seen by threads calling getValue; it is false until
     * first set.
     */
    public volatile boolean value;

    public BooleanOption(String name, OptionStore store, boolean defaultValue) {
        super(name, store);
        this.defaultValue = defaultValue;
    }

    @Override // unnamed.ConfigOption
    public final Object castValue(Object obj) {
        return (Boolean) obj;
    }

    @Override // unnamed.ConfigOption
    public final Object getDefaultValue() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override // unnamed.ConfigOption
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override // unnamed.ConfigOption
    public final Object parseValue(String str) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other text,
        // including null, becomes false.
        return Boolean.valueOf(Boolean.parseBoolean(str));
    }

    @Override // unnamed.ConfigOption
    public final void setValue(Object obj) {
        this.value = ((Boolean) obj).booleanValue();
    }
}
