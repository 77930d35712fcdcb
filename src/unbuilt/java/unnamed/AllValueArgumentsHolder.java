/*
 * Annotation descriptor whose value arguments are computed lazily. The constructor rejects null
 * inputs, passes KnownFqNames.DEFAULT to the base type, and builds lazy storage from the
 * descriptor's components storage and a DispatchFunction bound to this. getAnnotations reads that
 * storage through the property reference.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class AllValueArgumentsHolder extends LazyValueClassType {
    /**
     * Property metadata handed to the lazy lookup in getAnnotations.
     */
    public static final RequestParams[] delegatedProperties2 = {ReflectionSupport.factory.createProperty(new PropertyReferenceImpl(AllValueArgumentsHolder.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0))};
    public final LazyStorageValue allValueArgumentsStorage;

    public AllValueArgumentsHolder(AnnotationSource module, ResolutionContext annotationDescriptor) {
        super((ResolutionContext) Objects.requireNonNull(annotationDescriptor), (AnnotationSource) Objects.requireNonNull(module), KnownFqNames.DEFAULT);
        LockedStorage storage = ((ResolverComponents) annotationDescriptor.components).storage;
        DispatchFunction initializer = new DispatchFunction(17, this);
        // Null check: throws NullPointerException before the lazy value is built.
        storage.getClass();
        this.allValueArgumentsStorage = new LazyStorageValue(storage, initializer);
    }

    @Override // unnamed.LazyValueClassType
    public final Map getAnnotations() {
        RequestParams kProperty = delegatedProperties2[0];
        return (Map) CompatUtils.invokeFunction(this.allValueArgumentsStorage, kProperty);
    }
}
