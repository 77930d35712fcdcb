/*
 * Sets a static field reflectively: call checks the argument array, writes its last element into
 * the field with a null receiver, and returns Unit.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class FieldSetter extends FieldCallerBase implements ReflectiveCaller {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        args.getClass();
        this.checkArguments(args);
        ((Field) this.member).set((Object) null, ArrayExtensions.last(args));
        return Unit.INSTANCE;
    }

    public FieldSetter(Field field, boolean isDefault, boolean isStatic) {
        super(field, isDefault, isStatic);
    }
}
