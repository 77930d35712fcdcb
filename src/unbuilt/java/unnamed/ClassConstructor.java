/*
 * Gson object constructor for one stored class: construct delegates to ConstructorConstructor.a,
 * while allocate always throws.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class ClassConstructor implements ObjectConstructor, InstanceAllocator {
    public final Class type;

    public ClassConstructor(Class cls) {
        this.type = cls;
    }

    @Override
    public Object allocate() {
        // The IllegalArgumentException message is built by StringUtils.format from the type and a
        // prefix.
        throw new IllegalArgumentException(StringUtils.format(this.type, "Cannot allocate "));
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.a(this.type);
    }
}
