/*
 * Maps each TintStyle constant's ordinal to a fixed case number from 1 to 21. A switch can then
 * branch on these numbers instead of on ordinals and stay correct if the enum's declaration order
 * changes. Slots for ordinals not listed keep the default 0.
 */
package unnamed;

import expo.modules.blur.enums.TintStyle;

public abstract class TintStyleSwitchMap {

    public static final int[] $SwitchMap$expo$modules$blur$enums$TintStyle;

    static {
        // Sized from the enum at runtime, so every ordinal present indexes within bounds.
        int[] map = new int[TintStyle.values().length];
        // Each entry has its own try: a constant missing from the TintStyle loaded at runtime
        // throws NoSuchFieldError only for that entry, which is skipped while the rest are still
        // filled.
        try {
            // Example: if EXTRA_LIGHT has ordinal 0, map[0] becomes 1 and a switch on that style
            // takes case 1.
            map[TintStyle.EXTRA_LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_MATERIAL_LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_ULTRA_THIN_MATERIAL_LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_THICK_MATERIAL_LIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.PROMINENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.DEFAULT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_MATERIAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.DARK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_MATERIAL_DARK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.REGULAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_ULTRA_THIN_MATERIAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_THICK_MATERIAL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_CHROME_MATERIAL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_CHROME_MATERIAL_LIGHT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_THICK_MATERIAL_DARK.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_THIN_MATERIAL_LIGHT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_THIN_MATERIAL_DARK.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_ULTRA_THIN_MATERIAL_DARK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_CHROME_MATERIAL_DARK.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[TintStyle.SYSTEM_THIN_MATERIAL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // Assigned after all entries, so the field holds the complete table once class
        // initialisation ends.
        $SwitchMap$expo$modules$blur$enums$TintStyle = map;
    }
}
