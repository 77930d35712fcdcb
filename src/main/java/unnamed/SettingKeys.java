/*
 * Holds six short field names, in this fixed order, in one shared JsonReader.Options.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class SettingKeys {
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
