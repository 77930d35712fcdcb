/*
 * Shared function-reference object that computes a horizontal translation for a rect inside
 * bounds. The offset is a percentage of the free width or an absolute amount. Reversed measures it
 * from the opposite side.
 */
package unnamed;

import android.graphics.RectF;

public final class CalcXTranslationFunction extends BaseFunctionReference implements FiveArgFunction {
    public static final CalcXTranslationFunction instance = new CalcXTranslationFunction(5, TranslationMath.class, "calcXTranslation", "calcXTranslation(FLandroid/graphics/RectF;Landroid/graphics/RectF;ZZ)F", 1);

    @Override
    public final Object invoke(Float offset, RectF rect, RectF bounds, Boolean isPercent, Boolean isReversed) {
        float f = offset.floatValue();
        boolean booleanValue = isPercent;
        boolean booleanValue2 = isReversed;
        // Throws NullPointerException for a null rect or bounds before any width is read.
        rect.getClass();
        bounds.getClass();
        float width = rect.width();
        float width2 = bounds.width();
        if (booleanValue) {
            if (booleanValue2) {
                f = 100.0f - f;
            }
            // With offset 25, bounds width 500 and rect width 100: 0.25 × 400 = 100; reversed
            // makes it 75% and gives 300.
            f = (f / 100.0f) * (width2 - width);
        } else if (booleanValue2) {
            // Absolute and reversed: bounds 500, rect 100, offset 50 gives 400 − 50 = 350.
            f = (width2 - width) - f;
        }
        return Float.valueOf(f);
    }

    public CalcXTranslationFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
