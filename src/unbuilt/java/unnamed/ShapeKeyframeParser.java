/*
 * Parses one JSON object of transform properties into TransformValues. Each name is matched
 * against shapeNames by index and sent to its parser; unknown names are skipped with their values.
 * After parsing, properties whose value is static and equal to a default (a zero point, a unit
 * scale or a zero float) are set to null. Four float properties first pass through ensureKeyframe,
 * so their later zero check sees the repaired first keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class ShapeKeyframeParser {
    /**
     * Its twelve options map to the selectName results 0 to 11 in parse.
     */
    public static final FormatHolder shapeNames;
    /**
     * Used only for names inside the nested object handled by case 0.
     */
    public static final FormatHolder indexNames;

    /**
     * After this call the list is non-empty, and its first entry has a non-null startValue unless
     * it was replaced. An empty list gets a new entry built from zeros and composition.endFrame,
     * and a first entry with a null startValue is replaced by the same kind of entry.
     */
    public static void ensureKeyframe(FloatValue value, AnimationComposition composition) {
        List keyframes = (List)value.keyframes;
        if (keyframes.isEmpty()) {
            keyframes.add(new KeyframeEntry(composition, 0.0F, 0.0F, null, 0.0F, composition.endFrame));
        } else {
            KeyframeEntry key = (KeyframeEntry)keyframes.get(0);
            if (key.startValue == null) {
                keyframes.set(0, new KeyframeEntry(composition, 0.0F, 0.0F, null, 0.0F, composition.endFrame));
            }
        }
    }

    public static boolean isZeroOrMissing(FloatValue value) {
        // True for null, or for a static value whose first keyframe starts at 0; a non-static
        // value always yields false even if it begins at 0.
        return value == null || value.isStatic() && ((Float)((KeyframeEntry)((List)value.keyframes).get(0)).startValue).floatValue() == 0.0F;
    }

    public static TransformValues parse(JsonTokenReader reader, AnimationComposition composition) {
        PathValue p = null;
        PositionValue s = null;
        FloatValue closed = null;
        TaggedValue o = null;
        FloatValue doubleCollapsible = null;
        TaggedValue startTrim = null;
        FloatValue endTrim = null;
        FloatValue offset = null;
        FloatValue inverted = null;
        FloatValue keyframe4 = null;
        FloatValue tenthValue = null;
        FloatValue eleventhValue = null;
        // When the next token is of kind 3, the properties sit inside an object opened here and
        // closed after the loop; otherwise the reader is already positioned inside it.
        boolean hasParent = reader.peekToken() == 3;
        if (hasParent) {
            reader.beginObject();
        }

        while (reader.hasNext()) {
            switch (reader.selectName(shapeNames)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Only option 0 of the nested object is parsed; any other name is skipped
                        // together with its value.
                        switch (reader.selectName(indexNames)) {
                            case 0:
                                p = PathValueParser.parse(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }

                    reader.endObject();
                    break;
                case 1:
                    s = PathValueParser.parseSplit(reader, composition);
                    break;
                case 2:
                    // Scale keyframes are read with a multiplier of 1.0F.
                    o = new TaggedValue(4, KeyframeListParser.parse(reader, composition, 1.0F, ValueParsers.SCALE, false));
                    break;
                case 3:
                    closed = ParcelWriter.readFloat(reader, composition, false);
                    // Repairing the keyframe here means the zero check further down inspects the
                    // placeholder rather than a null startValue.
                    ensureKeyframe(closed, composition);
                    break;
                case 4:
                    doubleCollapsible = ParcelWriter.readFloat(reader, composition, false);
                    ensureKeyframe(doubleCollapsible, composition);
                    break;
                case 5:
                    // startTrim, endTrim and offset are kept exactly as parsed; no default check
                    // below clears them.
                    startTrim = ParcelWriter.readInteger(reader, composition);
                    break;
                case 6:
                    endTrim = ParcelWriter.readFloat(reader, composition, false);
                    break;
                case 7:
                    offset = ParcelWriter.readFloat(reader, composition, false);
                    break;
                case 8:
                    inverted = ParcelWriter.readFloat(reader, composition, false);
                    break;
                case 9:
                    keyframe4 = ParcelWriter.readFloat(reader, composition, false);
                    break;
                case 10:
                    tenthValue = ParcelWriter.readFloat(reader, composition, false);
                    ensureKeyframe(tenthValue, composition);
                    break;
                case 11:
                    eleventhValue = ParcelWriter.readFloat(reader, composition, false);
                    ensureKeyframe(eleventhValue, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (hasParent) {
            reader.endObject();
        }

        // A static point at (0, 0) is dropped.
        if (p != null && p.isStatic() && ((PointF)((KeyframeEntry)p.keyframes.get(0)).startValue).equals(0.0F, 0.0F)) {
            p = null;
        }

        if (s != null) {
            // A split position value is kept even when static at zero; only other position values
            // are dropped for a static (0, 0).
            if (!(s instanceof SplitPositionValue) && s.isStatic() && ((PointF)((KeyframeEntry)s.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F)) {
                s = null;
            }
        }

        if (isZeroOrMissing(doubleCollapsible)) {
            doubleCollapsible = null;
        }

        if (o != null) {
            if (o.isStatic()) {
                ScaleValue key = (ScaleValue)((KeyframeEntry)((List)o.keyframes).get(0)).startValue;
                // A static scale of exactly 1 on both axes is dropped; any other scale is kept.
                if (key.scaleX == 1.0F && key.scaleY == 1.0F) {
                    o = null;
                }
            }
        }

        // These two checks repeat the isZeroOrMissing test inline for values that did not pass
        // through ensureKeyframe.
        if (inverted != null) {
            if (inverted.isStatic()) {
                Float key = (Float)((KeyframeEntry)((List)inverted.keyframes).get(0)).startValue;
                if (key.floatValue() == 0.0F) {
                    inverted = null;
                }
            }
        }

        if (keyframe4 != null) {
            if (keyframe4.isStatic()) {
                Float key = (Float)((KeyframeEntry)((List)keyframe4.keyframes).get(0)).startValue;
                if (key.floatValue() == 0.0F) {
                    keyframe4 = null;
                }
            }
        }

        if (isZeroOrMissing(tenthValue)) {
            tenthValue = null;
        }

        if (isZeroOrMissing(eleventhValue)) {
            eleventhValue = null;
        }

        if (isZeroOrMissing(closed)) {
            closed = null;
        }

        // closed is passed last, after the other values, even though it was read in case 3.
        return new TransformValues(p, s, o, doubleCollapsible, startTrim, endTrim, offset, inverted, keyframe4, tenthValue, eleventhValue, closed);
    }

    static {
        shapeNames = FormatHolder.of("", "", "", "", "", "", "", "", "", "", "", "");
        indexNames = FormatHolder.of("");
    }
}
