/*
 * Describes a typed element whose type is computed lazily. The constructor wraps a
 * ContinuationTask in a LazyValue built on the resolver's storage manager, and getType reads that
 * value through the reflected "type" property that the static block builds once. The module comes
 * from the type parameter's source or is SourceInfo.NONE, and annotations are always an empty map.
 */
package unnamed;

import java.util.Map;

public class LazyValueClassType implements TypedElement {
    public static final ReflectedProperty[] delegatedProperties;
    public final QualifiedName containingDeclaration;
    public final SourceInfo containingModule;
    public final LazyValue typeDelegate;
    public final AnnotationArgument supertypeHolder;

    public LazyValueClassType(ResolverContext context, AnnotationSource typeParameter, QualifiedName containingDeclaration) {
        containingDeclaration.getClass();
        this.containingDeclaration = containingDeclaration;
        // Without a type parameter there is no source, so NONE is used, and supertypeHolder below
        // stays null as well.
        this.containingModule = typeParameter != null ? SourceElements.sourceOf(typeParameter) : SourceInfo.NONE;
        StorageManager e = ((ResolverComponents) context.components).storageManager;
        // The task is given the resolver context and this instance.
        ContinuationTask task = new ContinuationTask(14, context, this, false);
        e.getClass();
        this.typeDelegate = new LazyValue(e, task);
        this.supertypeHolder = typeParameter != null ? (AnnotationArgument) CollectionExtensions.singleOrNull(typeParameter.getArguments()) : null;
    }

    @Override
    public final SourceInfo getModule() {
        return this.containingModule;
    }

    @Override
    public Map getAnnotations() {
        return EmptyMapHolder.INSTANCE;
    }

    @Override
    public final QualifiedName getOwner() {
        return this.containingDeclaration;
    }

    @Override
    public final AbstractType getType() {
        ReflectedProperty property = delegatedProperties[0];
        // The result is cast to ConcreteType, so the task must produce one.
        return (ConcreteType) CompatUtils.invokeFunction(this.typeDelegate, property);
    }

    static {
        // The JVM signature names the getter that returns a SimpleType; the single entry sits at
        // index 0, which is the index getType reads.
        PropertyReferenceInfo reference = new PropertyReferenceInfo(LazyValueClassType.class, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;", 0);
        delegatedProperties = new ReflectedProperty[]{ReflectionBridge.factory.property(reference)};
    }
}
