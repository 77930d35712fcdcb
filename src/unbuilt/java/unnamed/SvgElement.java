/*
 * Element whose tag name is svg, holding four LinePoint references that are null until assigned.
 */
package unnamed;

public final class SvgElement extends ElementBase {
    public LinePoint firstChild;
    public LinePoint fourthChild;
    public LinePoint secondChild;
    public LinePoint thirdChild;

    @Override
    public final String getTagName() {
        return "svg";
    }
}
