/*
 * A shape that names itself, as PolygonShape names itself "polygon".
 */
package unnamed;

public abstract class BaseShape {
    public abstract String getShapeName();
}
