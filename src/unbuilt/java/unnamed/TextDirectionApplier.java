/*
 * Sets a StaticLayout builder's text direction to what TextAutoSizeHelper.invokeOrDefault returns
 * for the TextView's getTextDirectionHeuristic method, passing FIRSTSTRONG_LTR as the default.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends TextLayoutConfigurer {
    @Override // unnamed.TextLayoutConfigurer
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection((TextDirectionHeuristic) TextAutoSizeHelper.invokeOrDefault(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }
}
