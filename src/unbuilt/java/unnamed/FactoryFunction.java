/*
 * Supplier whose result depends on kind: 0 builds a new ComponentImpl for the owner on every
 * invoke, and any other value returns the owner's getComponents result.
 */
package unnamed;

public final class FactoryFunction implements Supplier2 {
  public final int kind;
  public final ComponentOwner owner;

  public FactoryFunction(ComponentOwner owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return new ComponentImpl(owner);
      default:
        return owner.getComponents();
    }
  }
}
