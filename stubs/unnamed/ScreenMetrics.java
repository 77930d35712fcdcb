// Stand-in for the window library's window metrics (androidx.window is not served here): bounds and density.
package unnamed;

public final class ScreenMetrics {
    public final ScreenBounds bounds;
    public final float density;

    public ScreenMetrics(ScreenBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
