/*
 * An annotation set with no members. Iteration uses EmptyIterator, isEmpty is always true,
 * findAnnotation always returns null, and hasAnnotation defers to AnnotationsDefaults.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyCollection implements SetBase {
    @Override
    public final boolean hasAnnotation(QualifiedName name) {
        return AnnotationsDefaults.hasAnnotation(this, name);
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }

    @Override
    public final AnnotationInfo findAnnotation(QualifiedName name) {
        // A null name still throws NullPointerException through getClass.
        name.getClass();
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
