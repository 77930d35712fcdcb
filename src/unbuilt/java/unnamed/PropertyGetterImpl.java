/*
 * Getter descriptor whose name is "<get-" plus the containing declaration's name plus ">". Before
 * the super call, null annotations, modality, visibility or source, and a kind of 0, each go to
 * reportNull. reportNull throws IllegalArgumentException naming the parameter for indices 1 to 5,
 * and IllegalStateException naming the method for 6 to 8. original refers to this getter unless
 * another one is passed in, and getCorrespondingProperty and getOriginalDescriptor both return it.
 * returnType stays null until setReturnType runs.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyGetterImpl extends BaseDescriptor {
    public final PropertyGetterImpl original;
    public AbstractTypeKey returnType;

    public static void reportNull(int index) {
        String format;
        switch(index) {
        case 6:
        case 7:
        case 8:
            format = "@NotNull method %s.%s must not return null";
            break;
        default:
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }

        String name;
        switch(index) {
        case 1:
            name = "annotations";
            break;
        case 2:
            name = "modality";
            break;
        case 3:
            name = "visibility";
            break;
        case 4:
            name = "kind";
            break;
        case 5:
            name = "source";
            break;
        case 6:
        case 7:
        case 8:
            name = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl";
            break;
        default:
            name = "correspondingProperty";
        }

        Object[] args;
        switch(index) {
        case 6:
            args = new Object[]{name, "getOverriddenDescriptors"};
            break;
        case 7:
            args = new Object[]{name, "getValueParameters"};
            break;
        case 8:
            args = new Object[]{name, "getOriginal"};
            break;
        default:
            args = new Object[]{name, "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyGetterDescriptorImpl", "<init>"};
        }

        String message = String.format(format, args);
        switch(index) {
        case 6:
        case 7:
        case 8:
            throw new IllegalStateException(message);
        default:
            throw new IllegalArgumentException(message);
        }
    }

    public PropertyGetterImpl(SequenceStream containingDeclaration, @NotNull SetBase annotations, @NotNull vb4 modality, @NotNull oi1 visibility, boolean isDefault, boolean isExternal, boolean isInline, int kind, @Nullable PropertyGetterImpl original, @NotNull Source source) {
        if (annotations == null) {
            reportNull(1);
        }

        if (modality == null) {
            reportNull(2);
        }

        if (visibility == null) {
            reportNull(3);
        }

        // kind is an int, so a value of 0 is reported as if the kind argument were null.
        if (kind == 0) {
            reportNull(4);
        }

        if (source == null) {
            reportNull(5);
        }

        // The name reads containingDeclaration, which is not null-checked, so a null one throws
        // NullPointerException here.
        super(modality, visibility, containingDeclaration, annotations, ag4.g("<get-" + containingDeclaration.getName() + ">"), isDefault, isExternal, isInline, kind, source);
        // original is final and set only here, to a non-null value, so getOriginal cannot reach
        // reportNull(8) once construction finishes.
        this.original = original != null ? original : this;
    }

    public final void setReturnType(@Nullable AbstractTypeKey type) {
        // A non-null argument is stored as given; getReturnType then returns whatever was stored.
        this.returnType = type != null ? type : P0().getType();
    }

    @NotNull
    @Override
    public final List getValueParameters() {
        // Always the shared immutable empty list.
        List parameterDescriptors = Collections.EMPTY_LIST;
        if (parameterDescriptors == null) {
            reportNull(7);
        }

        return parameterDescriptors;
    }

    @Override
    public final AbstractTypeKey getReturnType() {
        return this.returnType;
    }

    @Nullable
    @Override
    public final Object accept(visitor visitor, Object data) {
        return visitor.a(this, data);
    }

    @NotNull
    @Override
    public final Collection getOverriddenDescriptors() {
        return this.Q0(true);
    }

    @NotNull
    @Override
    public final ie0 getCorrespondingProperty() {
        return this.getOriginal();
    }

    @NotNull
    @Override
    public final dq2 getOriginalDescriptor() {
        return this.getOriginal();
    }

    @Override
    public final PropertyGetterImpl getOriginal() {
        PropertyGetterImpl original = this.original;
        if (original == null) {
            reportNull(8);
        }

        return original;
    }

}
