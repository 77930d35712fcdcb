package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Produces a debug message describing the image sample size.
 */
public final class SampleSizeMessage implements Function0 {

    public final Ref.IntRef sizeInfo;
    public final long width;
    public final long height;

    public SampleSizeMessage(Ref.IntRef sizeInfo, long width, long height) {
        this.sizeInfo = sizeInfo;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        // Uses integer division by sizeInfo.element, so width 4000 with sample size 4 reports 1000. A
        // sample size of 0 throws ArithmeticException.
        return "Using image sample size of "
                + sizeInfo.element
                + ". Image will be scaled to width: "
                + width / sizeInfo.element
                + " and height: "
                + height / sizeInfo.element;
    }

}
