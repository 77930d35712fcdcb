/*
 * Maps named font size keywords to LinePoint values, filled once at class load.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontSizeTable {

  public static final HashMap<String, LinePoint> namedSizes = new HashMap<>(9);

  static {
    // Absolute keywords share the second argument 7; the relative keywords "smaller" and "larger"
    // use 9.
    namedSizes.put("xx-small", new LinePoint(0.694f, 7));
    namedSizes.put("x-small", new LinePoint(0.833f, 7));
    namedSizes.put("small", new LinePoint(10.0f, 7));
    namedSizes.put("medium", new LinePoint(12.0f, 7));
    namedSizes.put("large", new LinePoint(14.4f, 7));
    namedSizes.put("x-large", new LinePoint(17.3f, 7));
    namedSizes.put("xx-large", new LinePoint(20.7f, 7));
    namedSizes.put("smaller", new LinePoint(83.33f, 9));
    namedSizes.put("larger", new LinePoint(120f, 9));
  }
}
