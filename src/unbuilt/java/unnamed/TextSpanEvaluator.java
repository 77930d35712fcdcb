/*
 * Produces a text style for the current animation frame. evaluate copies the frame's timing and
 * the start and end texts into a shared TextState, reads the text from textSource, and fills a
 * reused TextStyle with that text. Every other style field comes from the start keyframe, or from
 * the end keyframe once progress reaches 1. Both startState and resultState are reused across
 * calls, so each result is overwritten by the next evaluate.
 */
package unnamed;

import android.graphics.PointF;

public final class TextSpanEvaluator extends BaseEvaluator {
    public final BaseEvaluator textSource;
    public final TextState startState;
    public final TextStyle resultState;

    public TextSpanEvaluator(TextState startState, BaseEvaluator textSource, TextStyle resultState) {
        super(20);
        this.startState = startState;
        this.textSource = textSource;
        this.resultState = resultState;
    }

    @Override
    public final Object evaluate(TextState frameInfo) {
        float startFrame = frameInfo.startFrame;
        float endFrame = frameInfo.endFrame;
        String startText = ((TextStyle)frameInfo.startValue).text;
        String endText = ((TextStyle)frameInfo.endValue).text;
        float currentFrame = frameInfo.currentFrame;
        float progress = frameInfo.progress;
        float interpolatedProgress = frameInfo.interpolatedProgress;
        TextState startState = this.startState;
        // Copies the timing and both keyframe texts into startState before textSource.value is
        // read below.
        startState.startFrame = startFrame;
        startState.endFrame = endFrame;
        startState.startValue = startText;
        startState.endValue = endText;
        startState.currentFrame = currentFrame;
        startState.progress = progress;
        startState.interpolatedProgress = interpolatedProgress;
        // The shown text comes from textSource, not from either keyframe's text field.
        String text = (String)(Object)this.textSource.value;
        // Style is picked, not blended: any progress below 1, such as 0.99, keeps the start
        // keyframe's font, size, colors and box. Only progress of exactly 1.0 switches to the end
        // keyframe, and interpolatedProgress plays no part here.
        TextStyle source = (TextStyle)(frameInfo.progress == 1.0F ? frameInfo.endValue : frameInfo.startValue);
        String fontName = source.fontName;
        float size = source.size;
        int justification = source.justification;
        int tracking = source.tracking;
        float lineHeight = source.lineHeight;
        float baselineShift = source.baselineShift;
        int color = source.color;
        int strokeColor = source.strokeColor;
        float strokeWidth = source.strokeWidth;
        boolean strokeOverFill = source.strokeOverFill;
        PointF boxPosition = source.boxPosition;
        PointF boxSize = source.boxSize;
        // The same resultState object is returned on every call, so a caller that keeps it sees it
        // change on the next evaluate.
        TextStyle resultState = this.resultState;
        resultState.text = text;
        resultState.fontName = fontName;
        resultState.size = size;
        resultState.justification = justification;
        resultState.tracking = tracking;
        resultState.lineHeight = lineHeight;
        resultState.baselineShift = baselineShift;
        resultState.color = color;
        resultState.strokeColor = strokeColor;
        resultState.strokeWidth = strokeWidth;
        resultState.strokeOverFill = strokeOverFill;
        resultState.boxPosition = boxPosition;
        resultState.boxSize = boxSize;
        return resultState;
    }
}
