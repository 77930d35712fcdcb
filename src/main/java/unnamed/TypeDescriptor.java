/*
 * Interface describing a type for serialization: its kind, name, nullability and inline flag, plus
 * per-index element names, optionality, annotations and descriptors.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

public interface TypeDescriptor {
    List getAnnotations();

    List getAnnotationsAt(int index);

    SerialKind getKind();

    int indexOf(String name);

    boolean isInline();

    boolean isNullable();

    boolean isOptional(int index);

    String getName(int index);

    int size();

    TypeDescriptor getElementType(int index);

    String getTypeName();
}
