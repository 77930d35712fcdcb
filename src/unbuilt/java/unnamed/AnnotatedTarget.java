/*
 * Exposes all annotations of a target and lookup of one annotation by qualified name.
 */
package unnamed;

import java.util.Collection;

public interface AnnotatedTarget extends AnnotationSource {
    Collection getAnnotations();

    AnnotationElement getAnnotation(QualifiedName name);
}
