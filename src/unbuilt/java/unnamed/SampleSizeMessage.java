package unnamed;

/**
 * Produces a debug message describing the image sample size.
 */
public final class SampleSizeMessage implements Supplier2 {

    public final IntHolder sizeInfo;
    public final long width;
    public final long height;

    public SampleSizeMessage(IntHolder sizeInfo, long width, long height) {
        this.sizeInfo = sizeInfo;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        // Uses integer division by sizeInfo.a, so width 4000 with sample size 4 reports 1000. A
        // sample size of 0 throws ArithmeticException.
        return "Using image sample size of "
                + sizeInfo.a
                + ". Image will be scaled to width: "
                + width / sizeInfo.a
                + " and height: "
                + height / sizeInfo.a;
    }

}
