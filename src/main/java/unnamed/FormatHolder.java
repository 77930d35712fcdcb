/*
 * A fixed, ordered set of key names that a parser's key table is made of (SettingKeys, PropertyKeys).
 */
package unnamed;

public final class FormatHolder {
    public final String[] names;

    private FormatHolder(String[] names) {
        this.names = names;
    }

    public static FormatHolder of(String... names) {
        return new FormatHolder(names.clone());
    }
}
