/*
 * Property reference whose invoke returns the simple class name of its bound receiver.
 * computeReflected builds the reflected form through the reflection factory.
 */
package unnamed;

/** A property reference that yields the simple class name of its receiver. */
public final class ReceiverSimpleNameProperty extends PropertyReferenceBase
        implements NoArgProperty {

    @Override
    public final PropertyGetter getGetter() {
        // The getter comes from the reflected object, cast to NoArgProperty.
        return ((NoArgProperty) getReflected()).getGetter();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return Reflections.factory.property0(this);
    }

    @Override
    public final Object invoke() {
        // A receiver of type String, for example, yields "String".
        return receiver.getClass().getSimpleName();
    }

    public ReceiverSimpleNameProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
