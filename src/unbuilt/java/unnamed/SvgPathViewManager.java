/*
 * Registers its view type under the name "path" and carries a ViewConfig in props.
 */
package unnamed;

public final class SvgPathViewManager extends LineBase {

    @Override
    public final String getName() {
        return "path";
    }

    public ViewConfig props;
}
