/*
 * Callable singleton that stands for the five-argument calcYTranslation and computes the vertical
 * offset of an inner rectangle placed inside an outer one.
 */
package unnamed;

import android.graphics.RectF;

public final class CalcYTranslationFunction extends FunctionReferenceBase implements FiveArgFunction {
    public static final CalcYTranslationFunction INSTANCE;

    static {
        INSTANCE = new CalcYTranslationFunction(5, TranslationCalculations.class, "calcYTranslation", "calcYTranslation(FLandroid/graphics/RectF;Landroid/graphics/RectF;ZZ)F", 1);
    }

    public CalcYTranslationFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * The offset is either a percentage of the free height (outer minus inner) or absolute pixels,
     * and reversing measures it from the bottom. Example: with inner 100 and outer 300, 25 percent
     * gives 0.25 × 200 = 50, and reversed it becomes 75 percent, giving 150. An absolute 30
     * reversed gives 300 − 100 − 30 = 170.
     */
    @Override
    public final Object invoke(Float offset, RectF innerRect, RectF outerRect, Boolean isPercent, Boolean isReversed) {
        float value = offset.floatValue();
        boolean percent = isPercent;
        boolean reversed = isReversed;
        float innerHeight = innerRect.height();
        float outerHeight = outerRect.height();
        if (percent) {
            if (reversed) {
                value = 100f - value;
            }
            value = value / 100f * (outerHeight - innerHeight);
        } else {
            if (reversed) {
                value = outerHeight - innerHeight - value;
            }
        }
        return value;
    }
}
