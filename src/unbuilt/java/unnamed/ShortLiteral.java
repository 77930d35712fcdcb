/*
 * Short constant whose type is the module's SHORT primitive and which prints as its int value plus
 * ".toShort()", so 5 prints "5.toShort()".
 */
package unnamed;

public final class ShortLiteral extends LiteralValue {
    public ShortLiteral(short value) {
        super(Short.valueOf(value));
    }

    @Override
    public final AbstractTypeKey getType(TypeModule module) {
        AbstractTypeKey type = module.types().typeOf(PrimitiveKind.SHORT);
        return type;
    }

    @Override
    public final String toString() {
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
