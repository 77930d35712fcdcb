/*
 * Builds, once at class load, a lookup table from lowercase colour keyword to a packed 32-bit ARGB
 * int of the kind Android's Color class uses, covering the CSS named colours plus transparent.
 * Callers read the single public map. Keys match only exactly, so "Red" or " red" find nothing and
 * get returns null. Several names are aliases that share one value, such as each gray and grey
 * spelling pair.
 */
package unnamed;

import java.util.HashMap;

public abstract class NamedColors {

    /**
     * Raw HashMap from String keys to boxed Integer values, filled only by the static block below;
     * it is null until that block finishes and then holds every entry.
     */
    public static final HashMap colorsByName;

    static {
        // Only a starting capacity: HashMap grows as the puts below run, so the finished table
        // does not depend on this number.
        short initialCapacity = 47;
        HashMap colors = new HashMap(initialCapacity);
        // Each value packs alpha in the top byte, then red, green and blue; alpha is 0xFF for
        // every name except transparent, which is why all the other values are negative as signed
        // ints.
        colors.put("aliceblue", -984833);
        colors.put("antiquewhite", -332841);
        // Same value as cyan further down; HashMap keeps both keys, so either spelling gives the
        // same colour.
        colors.put("aqua", -16711681);
        colors.put("aquamarine", -8388652);
        colors.put("azure", -983041);
        colors.put("beige", -657956);
        colors.put("bisque", -6972);
        // Worked example: -16777216 is 0xFF000000, full alpha with red, green and blue all zero.
        colors.put("black", -16777216);
        colors.put("blanchedalmond", -5171);
        colors.put("blue", -16776961);
        colors.put("blueviolet", -7722014);
        colors.put("brown", -5952982);
        colors.put("burlywood", -2180985);
        colors.put("cadetblue", -10510688);
        colors.put("chartreuse", -8388864);
        colors.put("chocolate", -2987746);
        colors.put("coral", -32944);
        colors.put("cornflowerblue", -10185235);
        colors.put("cornsilk", -1828);
        colors.put("crimson", -2354116);
        colors.put("cyan", -16711681);
        colors.put("darkblue", -16777077);
        colors.put("darkcyan", -16741493);
        colors.put("darkgoldenrod", -4684277);
        colors.put("darkgray", -5658199);
        colors.put("darkgreen", -16751616);
        // Alternate spelling of darkgray above with the identical value; the other gray and grey
        // pairs follow the same rule.
        colors.put("darkgrey", -5658199);
        colors.put("darkkhaki", -4343957);
        colors.put("darkmagenta", -7667573);
        colors.put("darkolivegreen", -11179217);
        colors.put("darkorange", -29696);
        colors.put("darkorchid", -6737204);
        colors.put("darkred", -7667712);
        colors.put("darksalmon", -1468806);
        colors.put("darkseagreen", -7357297);
        colors.put("darkslateblue", -12042869);
        colors.put("darkslategray", -13676721);
        colors.put("darkslategrey", -13676721);
        colors.put("darkturquoise", -16724271);
        colors.put("darkviolet", -7077677);
        colors.put("deeppink", -60269);
        colors.put("deepskyblue", -16728065);
        colors.put("dimgray", -9868951);
        colors.put("dimgrey", -9868951);
        colors.put("dodgerblue", -14774017);
        colors.put("firebrick", -5103070);
        colors.put("floralwhite", -1296);
        colors.put("forestgreen", -14513374);
        // Shares its value with magenta, as aqua does with cyan.
        colors.put("fuchsia", -65281);
        colors.put("gainsboro", -2302756);
        colors.put("ghostwhite", -460545);
        colors.put("gold", -10496);
        colors.put("goldenrod", -2448096);
        colors.put("gray", -8355712);
        colors.put("green", -16744448);
        colors.put("greenyellow", -5374161);
        colors.put("grey", -8355712);
        colors.put("honeydew", -983056);
        colors.put("hotpink", -38476);
        colors.put("indianred", -3318692);
        colors.put("indigo", -11861886);
        colors.put("ivory", -16);
        colors.put("khaki", -989556);
        colors.put("lavender", -1644806);
        colors.put("lavenderblush", -3851);
        colors.put("lawngreen", -8586240);
        colors.put("lemonchiffon", -1331);
        colors.put("lightblue", -5383962);
        colors.put("lightcoral", -1015680);
        colors.put("lightcyan", -2031617);
        colors.put("lightgoldenrodyellow", -329006);
        colors.put("lightgray", -2894893);
        colors.put("lightgreen", -7278960);
        colors.put("lightgrey", -2894893);
        colors.put("lightpink", -18751);
        colors.put("lightsalmon", -24454);
        colors.put("lightseagreen", -14634326);
        colors.put("lightskyblue", -7876870);
        colors.put("lightslategray", -8943463);
        colors.put("lightslategrey", -8943463);
        colors.put("lightsteelblue", -5192482);
        // -32 is 0xFFFFFFE0: red and green at 0xFF, blue at 0xE0.
        colors.put("lightyellow", -32);
        colors.put("lime", -16711936);
        colors.put("limegreen", -13447886);
        colors.put("linen", -331546);
        colors.put("magenta", -65281);
        colors.put("maroon", -8388608);
        colors.put("mediumaquamarine", -10039894);
        colors.put("mediumblue", -16777011);
        colors.put("mediumorchid", -4565549);
        colors.put("mediumpurple", -7114533);
        colors.put("mediumseagreen", -12799119);
        colors.put("mediumslateblue", -8689426);
        colors.put("mediumspringgreen", -16713062);
        colors.put("mediumturquoise", -12004916);
        colors.put("mediumvioletred", -3730043);
        colors.put("midnightblue", -15132304);
        colors.put("mintcream", -655366);
        colors.put("mistyrose", -6943);
        colors.put("moccasin", -6987);
        colors.put("navajowhite", -8531);
        colors.put("navy", -16777088);
        colors.put("oldlace", -133658);
        colors.put("olive", -8355840);
        colors.put("olivedrab", -9728477);
        colors.put("orange", -23296);
        colors.put("orangered", -47872);
        colors.put("orchid", -2461482);
        colors.put("palegoldenrod", -1120086);
        colors.put("palegreen", -6751336);
        colors.put("paleturquoise", -5247250);
        colors.put("palevioletred", -2396013);
        colors.put("papayawhip", -4139);
        colors.put("peachpuff", -9543);
        colors.put("peru", -3308225);
        colors.put("pink", -16181);
        colors.put("plum", -2252579);
        colors.put("powderblue", -5185306);
        colors.put("purple", -8388480);
        colors.put("rebeccapurple", -10079335);
        // -65536 is 0xFFFF0000: full alpha, red at 0xFF, green and blue zero.
        colors.put("red", -65536);
        colors.put("rosybrown", -4419697);
        colors.put("royalblue", -12490271);
        colors.put("saddlebrown", -7650029);
        colors.put("salmon", -360334);
        colors.put("sandybrown", -744352);
        colors.put("seagreen", -13726889);
        colors.put("seashell", -2578);
        colors.put("sienna", -6270419);
        colors.put("silver", -4144960);
        colors.put("skyblue", -7876885);
        colors.put("slateblue", -9807155);
        colors.put("slategray", -9404272);
        colors.put("slategrey", -9404272);
        colors.put("snow", -1286);
        colors.put("springgreen", -16711809);
        colors.put("steelblue", -12156236);
        colors.put("tan", -2968436);
        colors.put("teal", -16744320);
        colors.put("thistle", -2572328);
        colors.put("tomato", -40121);
        colors.put("turquoise", -12525360);
        colors.put("violet", -1146130);
        colors.put("wheat", -663885);
        // -1 is 0xFFFFFFFF, every channel at its maximum.
        colors.put("white", -1);
        colors.put("whitesmoke", -657931);
        colors.put("yellow", -256);
        colors.put("yellowgreen", -6632142);
        // Zero clears alpha as well as colour; it is still a present key, distinct from an unknown
        // name, for which get returns null.
        colors.put("transparent", 0);
        // Assigned only after all puts, so the field never refers to a partly filled map.
        colorsByName = colors;
    }
}
