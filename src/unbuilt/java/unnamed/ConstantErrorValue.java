package unnamed;

import kotlin.Unit;

/** A constant value standing for an erroneous constant; its type is an error type. */
public final class ConstantErrorValue extends ConstValueBase {
    public final String constantValue;

    public ConstantErrorValue(String constantValue) {
        super(Unit.INSTANCE);
        this.constantValue = constantValue;
    }

    @Override
  public AbstractTypeKey toError(ModuleInfo rootContext) {
    return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, new String[]{this.constantValue});
  }

  @Override
  public Object evaluate() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return this.constantValue;
  }
}
