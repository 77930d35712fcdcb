/*
 * Implements java.lang.reflect.ParameterizedType for a raw class, an optional owner type and an
 * argument list that is copied into an array at construction. Equality accepts any
 * ParameterizedType with the same raw type, owner and arguments, and hashCode XORs the same three
 * parts. getTypeName, which toString also uses, renders the owner, the raw name and the arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Class rawType;
    public final Type ownerType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type ownerType, ArrayList<Type> testTypes) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        // toArray fills the presized array, so later changes to the list don't alter
        // typeArguments.
        Type[] newArray = new Type[testTypes.size()];
        newArray = testTypes.toArray(newArray);
        typeArguments = newArray;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ParameterizedType) {
            ParameterizedType that = (ParameterizedType) object;
            return this.rawType.equals(that.getRawType())
                    && ObjectUtils.areEqual(this.ownerType, that.getOwnerType())
                    && Arrays.equals(this.typeArguments, that.getActualTypeArguments());
        }
        return false;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public String getTypeName() {
        final StringBuilder typeName = new StringBuilder();

        Class rawType = this.rawType;

        // With an owner, the raw class is printed by simple name after the formatted owner and a
        // $, e.g. owner formatted as Map and raw Entry give Map$Entry; without an owner the raw
        // class is formatted whole.
        if (ownerType != null) {
            typeName.append(TypeFormatter.format(ownerType));
            typeName.append("$");
            typeName.append(rawType.getSimpleName());
        } else {
            typeName.append(TypeFormatter.format(rawType));
        }

        // Arguments are joined with ", " inside angle brackets, each mapped through
        // TypeNameTransform; an empty list adds no brackets at all.
        if (this.typeArguments.length != 0) {
            ArrayUtils.joinTo(this.typeArguments, typeName, ", ", "<", ">", "...", TypeNameTransform.INSTANCE);
        }
        return typeName.toString();
    }

    @Override
    public int hashCode() {
        // A null owner contributes 0, in line with the null-tolerant owner comparison in equals.
        return rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0)
                ^ Arrays.hashCode(typeArguments);
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
