/*
 * Parses and prints a marker of the form frame:scale, optionally followed by #x#y. For example,
 * "12:1.5#30#40" gives frame 12, scale 1.5 and offset (30, 40).
 */
package unnamed;

import java.util.Locale;

public final class FrameMarker {

    public int frame;
    public float scale;
    public Offset offset;

    public FrameMarker(String serialized) {
        // Input is rejected when the first and last positions found for a comma differ.
        if (TextUtils2.indexOf(serialized, ",", 0, false, 6) != TextUtils2.lastIndexOf(serialized, 0, 6, ",")) {
            CastErrorReporter.illegalArgument("Failed requirement.");
            throw null;
        }
        String[] parts = (String[]) TextUtils2.split(serialized, new String[] { "#" }, 0, 6).toArray(new String[0]);
        // Text before the first # must hold a ':' and two numbers. A missing ':' or a bad number
        // throws here, unlike the offset part, which fails quietly.
        String head = parts[0];
        String[] frameAndScale = (String[]) new PatternRegex(":").split(head, 0).toArray(new String[0]);
        this.frame = Integer.parseInt(frameAndScale[0]);
        this.scale = Float.parseFloat(frameAndScale[1]);
        Offset offset = Offset.DEFAULT;
        if (parts.length > 1) {
            // Everything after the first # is re-split, and exactly two integers are needed. Any
            // other count, a parse error, or either value being -1 keeps Offset.DEFAULT.
            String point = serialized.substring(TextUtils2.indexOf(serialized, "#", 0, false, 6) + 1);
            String[] offsetParts = (String[]) new PatternRegex("#").split(point, 0).toArray(new String[0]);
            if (offsetParts.length == 2) {
                try {
                    int offsetX = Integer.parseInt(offsetParts[0]);
                    int offsetY = Integer.parseInt(offsetParts[1]);
                    if (offsetX != -1 && offsetY != -1)
                        offset = new Offset(offsetX, offsetY);
                } catch (NumberFormatException e) {
                    // Malformed offset: the default is kept
                }
            }
        }
        this.offset = offset;
    }

    @Override
    public final String toString() {
        // %f with Locale.US always writes a dot and six decimals, such as 12:1.500000#, whatever
        // the device locale.
        return String.format(Locale.US, "%d%s%f%s%s", Integer.valueOf(this.frame), ":", Float.valueOf(this.scale), "#", this.offset.toString());
    }

    /**
     * The no-arg form leaves frame 0, scale 0 and offset null, so toString needs offset set first.
     */
    public FrameMarker() {}
}
