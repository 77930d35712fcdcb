/*
 * Element with type name "marker", holding optional style points, a rotation and a visibility
 * flag.
 */
package unnamed;

public final class MarkerAnnotation extends SvgContainer implements DefinitionElement {
  public LinePoint anchorStyle;
  public Float rotation;
  public LinePoint labelStyle;
  public LinePoint titleStyle;
  public LinePoint snippetStyle;
  public boolean visible;

  @Override
  public String getTypeName() {
    return "marker";
  }
}
