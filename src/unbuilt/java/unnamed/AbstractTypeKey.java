/*
 * Base for type keys whose equality depends on nullability and on the type constructor, compared
 * through CommonUtils.typesEqual. Subclasses supply the annotation source, constructor, descriptor
 * name, value parameters, member scope and substitution. The hash code is computed once and then
 * cached.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTypeKey implements HasAnnotations, TypeMarker
{
    /**
     * 0 means the hash is not yet computed, so a hash that really is 0 gets recomputed on every
     * call.
     */
    public int cachedHashCode;
    
    @Override
    public final AnnotationList getAnnotations() {
        return TypeAnnotations.fromSource(this.getAnnotationSource());
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AbstractTypeKey && this.isNullable() == ((AbstractTypeKey)o).isNullable() && CommonUtils.typesEqual(Dispatcher.KIND_29, this.getTypeConstructor(), ((AbstractTypeKey)o).getTypeConstructor())) {
            return true;
        }
        return false;
    }
    
    public abstract AnnotationSource getAnnotationSource();
    
    public abstract TypeConstructorInfo getTypeConstructor();
    
    @Override
    public final int hashCode() {
        final int cachedHashCode = this.cachedHashCode;
        if (cachedHashCode != 0) {
            return cachedHashCode;
        }
        int hashCode;
        if (TypeChecks.isErrorType(this)) {
            // Error types fall back to the identity hash, so two distinct error type objects
            // almost never share a hash.
            hashCode = super.hashCode();
        }
        else {
            // Combines the descriptor name hash, the parameter list hash and 1 for nullable (0
            // otherwise) with the usual multiplier 31.
            hashCode = ((this.getDescriptorName().hashCode() * 31 + this.getValueParameters().hashCode()) * 31 + (this.isNullable() ? 1 : 0));
        }
        return this.cachedHashCode = hashCode;
    }
    
    public abstract boolean isNullable();
    
    public abstract AbstractTypeKey substitute(final SubstitutionContext p0);
    
    public abstract List getValueParameters();
    
    public abstract MemberLookupScope getMemberScope();
    
    public abstract DescriptorName getDescriptorName();
}
