/*
 * Holds six short field names, in this fixed order, in one shared FormatHolder.
 */
package unnamed;

public abstract class SettingKeys {
    public static final FormatHolder FIELD_NAMES = FormatHolder.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
