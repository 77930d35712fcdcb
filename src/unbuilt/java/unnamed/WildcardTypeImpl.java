/*
 * A java.lang.reflect.WildcardType with exactly one upper bound and at most one lower bound, where
 * a lower bound forces the upper bound to be Object. Equality accepts any WildcardType with
 * matching bounds through typesEqual, and toString renders Java wildcard syntax.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Examples: upper {Number} with lower {} gives ? extends Number, and upper {Object} with
        // lower {String} gives ? super String. Upper {Number} with lower {String}, or two upper
        // bounds, is rejected through throwIllegalArgumentEmpty.
        if (lowerBounds.length > 1) {
            ProviderAdapter.throwIllegalArgumentEmpty();
            throw null;
        } else if (upperBounds.length != 1) {
            ProviderAdapter.throwIllegalArgumentEmpty();
            throw null;
        } else if (lowerBounds.length == 1) {
            // Each kept bound is null-checked by getClass and must not be primitive.
            lowerBounds[0].getClass();
            CoroutineLaunchKt.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                ProviderAdapter.throwIllegalArgumentEmpty();
                throw null;
            } else {
                this.lowerBound = lowerBounds[0];
                this.upperBound = Object.class;
            }
        } else {
            upperBounds[0].getClass();
            CoroutineLaunchKt.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType && CoroutineLaunchKt.typesEqual(this, (WildcardType) other);
    }

    @Override
    public Type[] getLowerBounds() {
        Type lower = this.lowerBound;
        Type[] bounds;
        if (lower != null) {
            bounds = new Type[]{lower};
        } else {
            // With no lower bound the shared empty array is returned; otherwise a fresh
            // one-element array is returned.
            bounds = CoroutineLaunchKt.EMPTY_TYPE_ARRAY;
        }

        return bounds;
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public int hashCode() {
        Type lower = this.lowerBound;
        int lowerHash = lower != null ? lower.hashCode() + 31 : 1;
        // Addition binds tighter than ^, so this is (upper hash + 31) XOR lowerHash; with no lower
        // bound, lowerHash is 1.
        return this.upperBound.hashCode() + 31 ^ lowerHash;
    }

    @Override
    public String toString() {
        if (this.lowerBound != null) {
            return "? super " + CoroutineLaunchKt.typeToString(this.lowerBound);
        }
        Type upper = this.upperBound;
        if (upper == Object.class) {
            return "?";
        }
        return "? extends " + CoroutineLaunchKt.typeToString(upper);
    }
}
