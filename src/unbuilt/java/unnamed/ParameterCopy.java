/*
 * Parameter descriptor whose annotations come from a supplier wrapped in a LazyHolder. copy builds
 * a new instance for another owner, name and index. It keeps the annotations, type, default-value
 * flag, inline flags and vararg element type. The copy has no source parameter, uses
 * SourceElement.NONE, and gets a DispatchSupplier bound to this instance.
 */
package unnamed;

import java.util.Objects;

public final class ParameterCopy extends ParameterDescriptor {
    public final LazyHolder annotationsLazy;

    public ParameterCopy(DeclarationOwner newOwner, ParameterDescriptor source, int index, SetBase annotations, Identifier name, AbstractTypeKey type, boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline, AbstractTypeKey varargElementType, SourceElement source2, Supplier2 annotationsLazy) {
        super(newOwner, source, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source2);
        this.annotationsLazy = new LazyHolder(annotationsLazy);
    }

    @Override // unnamed.ParameterDescriptor
    public final ParameterDescriptor copy(CallableDeclaration newOwner, Identifier newName, int index) {
        SetBase annotations = Objects.requireNonNull(getAnnotations());
        AbstractTypeKey type = Objects.requireNonNull(getType());
        return new ParameterCopy(newOwner, null, index, annotations, newName, type, declaresDefaultValue(), this.isCrossinline, isNoinline, varargElementType, SourceElement.NONE, new DispatchSupplier(3, this));
    }
}
