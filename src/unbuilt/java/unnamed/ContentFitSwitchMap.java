/*
 * Builds a table indexed by ContentFit ordinal that gives each listed constant a case number from
 * 1 to 5, so a switch can branch on an int instead of the enum.
 */
package unnamed;

import expo.modules.image.enums.ContentFit;

/**
 * Maps {@link ContentFit} ordinals to switch case indices.
 */
public abstract class ContentFitSwitchMap
{
    public static final int[] $SwitchMap$expo$modules$image$enums$ContentFit;

    static {
        // Sized from the enum loaded at runtime, so any constant not assigned below keeps 0.
        int[] map = new int[ContentFit.values().length];
        try {
            // Each lookup is guarded separately: if a constant is absent at runtime, the
            // NoSuchFieldError is swallowed and only that entry stays 0.
            map[ContentFit.Contain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContentFit.Cover.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContentFit.Fill.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContentFit.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContentFit.ScaleDown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$expo$modules$image$enums$ContentFit = map;
    }
}
