/*
 * Holds one shared JsonReader option set that matches five short JSON keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PropertyKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of(new String[]{"nm", "p", "s", "hd", "d"});
}
