/*
 * SVG pattern definition node that stores the tile's position, size, optional transform and two
 * unit flags beside its child content, and names itself pattern.
 */
package unnamed;

import android.graphics.Matrix;

public final class PatternElement extends SvgContainer implements DefinitionElement {
    public String name;
    public LinePoint patternX;
    public LinePoint patternY;
    public LinePoint patternWidth;
    public LinePoint patternHeight;
    public Matrix patternTransform;
    public Boolean patternUnits;
    public Boolean patternContentUnits;

    @Override
    public final String nodeName() { return "pattern"; }
}
