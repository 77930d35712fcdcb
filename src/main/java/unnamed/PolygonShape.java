/*
 * Shape subtype whose only behavior is reporting its name as polygon.
 */
package unnamed;

public final class PolygonShape extends BaseShape {

    @Override
    public final String getShapeName() {
        return "polygon";
    }
}
