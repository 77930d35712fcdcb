/*
 * Immutable pairing of an annotation type name with its argument map. It compares by value and
 * prints in the form "@name(args)".
 */
package unnamed;

import java.util.Map;

public final class AnnotationValue {

    public final String name;
    public final Map arguments;

    public AnnotationValue(String annotationType, Map arguments) {
        // Fails fast with NullPointerException on a null type name. Arguments are not checked, yet
        // equals, hashCode and toString all dereference them, so callers must pass a non-null map.
        annotationType.getClass();
        this.name = annotationType;
        this.arguments = arguments;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnnotationValue) {
                AnnotationValue otherAnnotation = (AnnotationValue) other;
                // Two values are equal when their names match and their maps hold equal entries,
                // which agrees with hashCode below.
                return ObjectUtils.areEqual(name, otherAnnotation.name) && arguments.equals(otherAnnotation.arguments);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + arguments.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String argsString = Joiner.joinToString(MapBuilderKt.toList(arguments), null, null, null, Separators.ENTRY_FORMATTER, 31);
        return "@" + name + "(" + argsString + ")";
    }

}
