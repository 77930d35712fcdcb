/*
 * Gradient element reported as "radialGradient", carrying five line-point attributes, one of them
 * a radius.
 */
package unnamed;

public final class RadialGradientElement extends GradientElement {
    public LinePoint cx;
    public LinePoint cy;
    public LinePoint radius;
    public LinePoint fx;
    public LinePoint fy;

    @Override
    public final String getElementName() {
        return "radialGradient";
    }
}
