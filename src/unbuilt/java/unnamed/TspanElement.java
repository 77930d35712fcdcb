/*
 * SVG text node that reports the tspan tag and exposes a settable text style.
 */
package unnamed;

public final class TspanElement extends SvgTextNode implements TextContainer {
    public TextStyle textStyle;

    @Override
    public final TextStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public final String getTagName() {
        return "tspan";
    }
}
