package unnamed;

public final class SymbolAnnotation extends SvgContainer implements DefinitionElement {
  @Override
  public String getTypeName() {
    return "symbol";
  }
}
