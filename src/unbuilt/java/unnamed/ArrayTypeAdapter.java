/*
 * Describes an array type by wrapping its component type in a matching adapter. Nested arrays
 * recurse, so each dimension gets its own ArrayTypeAdapter. The constructor accepts either a
 * GenericArrayType or an array Class and rejects any other Type. Annotations are always empty.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class ArrayTypeAdapter extends TypeInfo {

    public final Type type;
    public final TypeInfo componentAdapter;
    public final NoAnnotations annotations;

    public ArrayTypeAdapter(Type arrayType) {
        type = arrayType;
        // The component adapter is chosen in this order: primitive class, then nested array
        // (generic or Class), then wildcard, else a plain ClassAdapter. Example: List<String>[]
        // has a parameterized component, so it ends in a ClassAdapter.
        if (arrayType instanceof GenericArrayType) {
            Type genericComponentType = ((GenericArrayType) arrayType).getGenericComponentType();
            if (genericComponentType instanceof Class && ((Class<?>) genericComponentType).isPrimitive()) {
                componentAdapter = new PrimitiveArrayAdapter((Class<?>) genericComponentType);
            } else if (genericComponentType instanceof GenericArrayType
                    || (genericComponentType instanceof Class && ((Class<?>) genericComponentType).isArray())) {
                componentAdapter = new ArrayTypeAdapter(genericComponentType);
            } else if (genericComponentType instanceof WildcardType) {
                componentAdapter = new WildcardAdapter((WildcardType) genericComponentType);
            } else {
                componentAdapter = new ClassAdapter(genericComponentType);
            }
        } else if (arrayType instanceof Class && ((Class<?>) arrayType).isArray()) {
            Class<?> componentClass = ((Class<?>) arrayType).getComponentType();
            if (componentClass.isPrimitive()) {
                this.componentAdapter = new PrimitiveArrayAdapter(componentClass);
            } else if ((Object) componentClass instanceof GenericArrayType || componentClass.isArray()) {
                this.componentAdapter = new ArrayTypeAdapter(componentClass);
            } else if ((Object) componentClass instanceof WildcardType) {
                this.componentAdapter = new WildcardAdapter((WildcardType) (Object) componentClass);
            } else {
                this.componentAdapter = new ClassAdapter(componentClass);
            }
        } else {
            // Any other Type, such as a non-array class or a parameterized type, ends construction
            // with an exception instead of producing an adapter.
            io.sentry.z1.k("Not an array type (", arrayType.getClass(), "): ", arrayType);
            throw null;
        }
        this.annotations = NoAnnotations.INSTANCE;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Collection getAnnotations() {
        return annotations;
    }

}
