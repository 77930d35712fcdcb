/*
 * Evaluates a point along a keyframe's path for an animation fraction. A value callback, when set,
 * can supply the point instead. Otherwise the point lies at fraction times the path length, and
 * the start value is used when the keyframe has no path. The PathMeasure is rebound only when the
 * keyframe changes, and the same PointF is returned on every path-based call, so callers must copy
 * it before the next evaluation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeEvaluator extends KeyframeAnimationBase {
    public final PointF resultPoint;
    public final float[] position;
    public final float[] tangent;
    public final PathMeasure pathMeasure;
    public PathKeyframe lastKeyframe;

    public PathKeyframeEvaluator(ArrayList keyframes) {
        super(keyframes);
        this.resultPoint = new PointF();
        this.position = new float[2];
        this.tangent = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float fraction) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        ValueCallback callback = this.valueCallback;
        // The callback is consulted only when the keyframe has an end frame, and a null answer
        // falls through to path evaluation.
        if (callback != null && keyframe.endFrame != null) {
            PointF callbackValue = (PointF) callback.resolve(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, this.linearProgress(), fraction,
                    this.progress);
            if (callbackValue != null) {
                return callbackValue;
            }
        }
        if (path == null)
            return (PointF) keyframe.startValue;
        // Rebinding is skipped for the same keyframe because setPath makes PathMeasure measure the
        // path again.
        if (this.lastKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = pathKeyframe;
        }
        float pathLength = this.pathMeasure.getLength();
        // For example, a path of length 200 at fraction 0.25 gives distance 50, and fractions
        // outside 0..1 give distances off the path.
        float distance = fraction * pathLength;
        float[] positionArray = this.position;
        float[] tangentArray = this.tangent;
        this.pathMeasure.getPosTan(distance, positionArray, tangentArray);
        PointF result = this.resultPoint;
        result.set(positionArray[0], positionArray[1]);
        // Points before the start or past the end of the path are extrapolated along the tangent
        if (distance < 0.0F) {
            result.offset(tangentArray[0] * distance, tangentArray[1] * distance);
            return result;
        }
        if (distance > pathLength) {
            // For example, with length 200 and fraction 1.1 the distance is 220. getPosTan clamps
            // to the end point, and the result moves a further 20 along the end tangent.
            float overshoot = distance - pathLength;
            result.offset(tangentArray[0] * overshoot, tangentArray[1] * overshoot);
        }
        return result;
    }
}
