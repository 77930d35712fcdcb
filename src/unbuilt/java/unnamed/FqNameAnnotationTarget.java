/*
 * Wraps a qualified name as an annotation container that never holds annotations, and takes its
 * equality, hash and string form from that name.
 */
package unnamed;

import java.util.Collection;

public final class FqNameAnnotationTarget extends AnnotatedBase implements AnnotationContainer {
      public final QualifiedName fqName;

      public FqNameAnnotationTarget(QualifiedName ql) {
            // The getClass call throws NullPointerException for a null name, so fqName is never
            // null and hashCode cannot fail on it.
            ql.getClass();
            this.fqName = ql;
      }

      @Override
      public final AnnotationEntry getAnnotation(QualifiedName fqName2) {
            // The argument is null-checked the same way, but the lookup always returns null
            // because the container has no annotations.
            fqName2.getClass();
            return null;
      }

      @Override
      public final boolean equals(Object other) {
            if (other instanceof FqNameAnnotationTarget) {
                  QualifiedName otherName = ((FqNameAnnotationTarget) other).fqName;
                  if (ObjectUtils.areEqual(fqName, otherName)) {
                        return true;
                  }
            }

            return false;
      }

      @Override
      public final Collection getAnnotations() {
            return NoAnnotations.INSTANCE;
      }

      @Override
      public final int hashCode() {
            return fqName.hashCode();
      }

      @Override
      public final String toString() {
            return FqNameAnnotationTarget.class.getName() + ": " + fqName;
      }
}
