/*
 * Property reference with no bound receiver. It resolves its reflected form through the shared
 * reflection factory and forwards kind, getter and delegate lookups to that form. get and invoke
 * both call the getter with the receiver as its only argument.
 */
package unnamed;

public class PropertyReferenceAdapter extends PropertyReferenceBase implements DescriptorProvider, UnaryFunction {
    public PropertyReferenceAdapter(Class clazz, String name, String signature, int flags) {
        super(CallableReferenceBase.NO_RECEIVER, clazz, name, signature, flags);
    }

    @Override
    public final ReflectedElement computeReflected() {
        return ReflectionSupport.factory.resolveProperty(this);
    }

    @Override
    public final Descriptor getKind() {
        return ((DescriptorProvider) getReflected()).getKind();
    }

    @Override
    public Object get(Object receiver) {
        PropertyGetter getter = getGetter();
        Object[] args = {receiver};
        // The getter is cast to CallableElement, so the resolved getter must implement it.
        return ((CallableElement) getter).call(args);
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((DescriptorProvider) getReflected()).getDelegate(receiver);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((DescriptorProvider) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
