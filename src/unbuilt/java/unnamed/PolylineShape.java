/*
 * Line shape holding a point array that reports its type as "polyline".
 */
package unnamed;

public class PolylineShape extends LineBase {
    public float[] points;

    public PolylineShape() {
    }

    @Override
    public String getType() {
        return "polyline";
    }
}
