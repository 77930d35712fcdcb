/*
 * Builds a table, once at class load, that maps each AOGDetailErrorMessageType ordinal to a fixed
 * case number from 1 to 6. Switches can then branch on small ints whatever the enum's declaration
 * order.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailErrorMessageType;

public abstract class AOGDetailErrorMessageMapping {
    // Ordinal lookup table for switches over AOGDetailErrorMessageType.
    public static final int[] $SwitchMap$co$vellezo$g$offerwall$base$ui$detail$AOGDetailErrorMessageType;

    static {
        // The table is sized from the enum as it exists at run time, and any ordinal not assigned
        // below stays 0, which matches no case.
        int[] map = new int[AOGDetailErrorMessageType.values().length];
        // Each entry has its own catch, so a constant missing from the enum at run time leaves
        // only its slot at 0 and the rest are still filled.
        try {
            map[AOGDetailErrorMessageType.ALREADY_DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AOGDetailErrorMessageType.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AOGDetailErrorMessageType.NOT_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AOGDetailErrorMessageType.UNKNOWN_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AOGDetailErrorMessageType.NOT_FOUND_PLAYSTORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AOGDetailErrorMessageType.LANDING_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$vellezo$g$offerwall$base$ui$detail$AOGDetailErrorMessageType = map;
    }
}
