/*
 * Each task holds a type code and two untyped objects that invoke casts according to that code.
 * Most branches resolve descriptors, members, types or annotations through a FindHolder's
 * ComponentRegistry. Other branches read or clear billing purchase keys under a cache lock,
 * dispatch billing listener events, drive a frame reader, or read a native module constant. Every
 * branch trusts the caller to pair the code with objects of the right classes; a mismatch surfaces
 * as ClassCastException.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener;
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener;

import expo.modules.adapters.react.NativeModulesProxy;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.Unit;

/* Runs one of several deferred computations, chosen by type, on the payload and context objects. */
public final class ContinuationTask implements Supplier2 {
    /**
     * Selects the branch of invoke: values 0 through 27 each have their own case, and any other
     * value runs the default annotation branch.
     */
    public final int type;
    public final Object payload;
    public final Object context;

    /**
     * Always selects case 23, with the resolver as payload and the pair as context.
     */
    public ContinuationTask(Resolver resolver, ScopeFilter filter, PairPayload pair) {
        this.type = 23;
        this.payload = resolver;
        this.context = pair;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    // Wraps this task in a FunctionWrapper with code 2 and defers it through the
                    // shared coroutiner; the scope gets default attributes, the context's config
                    // and an empty list.
                    TypeAttributeSet attributes = TypeAttributeSet.DEFAULT;
                    ContextFactory contextFactory = ((MapperSource) context).getConfig();
                    List list = Collections.EMPTY_LIST;
                    FunctionWrapper computation = new FunctionWrapper(2, this);
                    Coroutiner coroutiner = DefaultStorage.SHARED;
                    return InsetsUtils.createScope(new DeferredType(Objects.requireNonNull(coroutiner), computation), attributes, contextFactory, list, false);
                }
            case 1:
                {
                    BillingCache cache = (BillingCache) payload;
                    PurchaseKey changedKey = (PurchaseKey) context;
                    boolean matches = false;
                    // The session fields and the key set are read under the same lock case 2
                    // writes with, so the check sees a consistent state. The result is true only
                    // if the key is still tracked and both of its parts equal, by ==, those of a
                    // snapshot built from the session's timestamp and client.
                    synchronized (cache.lock) {
                        BillingSession session = (BillingSession) cache.holder.module;
                        BillingClient client = session.client;
                        long timestampMs = session.timestampMs;
                        PurchaseSnapshot snapshot = new PurchaseSnapshot(timestampMs, client);
                        if (cache.keys.contains(changedKey) && snapshot.first == changedKey.first && snapshot.second == changedKey.second) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            case 2:
                {
                    PurchaseKey key = (PurchaseKey) ((AtomicReference) payload).get();
                    // An empty reference means there is nothing to drop; otherwise the key leaves
                    // the tracked set under the cache lock.
                    if (key != null) {
                        BillingCache cache = (BillingCache) context;
                        synchronized (cache.lock) {
                            cache.keys.remove(key);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Class annotationClass = (Class) payload;
                    Map values = (Map) context;
                    // Builds text of the form "@" plus the canonical class name, followed by the
                    // map entries joined with ", " inside parentheses, each entry formatted by
                    // EntryFormatter.
                    StringBuilder builder = new StringBuilder();
                    builder.append('@');
                    builder.append(annotationClass.getCanonicalName());
                    Joiner.joinTo(values.entrySet(), builder, ", ", "(", ")", EntryFormatter.FORMATTER, 48);
                    return builder.toString();
                }
            case 4:
                {
                    ListenerCallback callback = (ListenerCallback) payload;
                    Object listener = ((PairPayload) context).first;
                    // The listener sits in the pair's first slot and must already be set; a null
                    // value throws through throwUninitialized before the callback runs.
                    if (listener == null) {
                        ObjectUtils.throwUninitialized("listener");
                        throw null;
                    }
                    callback.invoke((OpenIapDeveloperProvidedBillingListener) listener);
                    return Unit.INSTANCE;
                }
            case 5:
                ((ListenerCallback) payload).invoke((UpdateListenerEvent) context);
                return Unit.INSTANCE;
            case 6:
                ((ListenerCallback) payload).invoke((NoticeListenerEvent) context);
                return Unit.INSTANCE;
            case 7:
                ((ListenerCallback) payload).invoke((SignalListenerEvent) context);
                return Unit.INSTANCE;
            case 8:
                {
                    ListenerCallback callback = (ListenerCallback) payload;
                    Object listener = ((PairPayload) context).first;
                    // Same contract as case 4, but for the user-choice billing listener.
                    if (listener == null) {
                        ObjectUtils.throwUninitialized("listener");
                        throw null;
                    }
                    callback.invoke((OpenIapUserChoiceBillingListener) listener);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    FindHolder findHolder = (FindHolder) payload;
                    AnnotationSet annotations = ((AnnotatedElement) context).getAnnotations();
                    // Forces the lazy class descriptor on first use and resolves it with the
                    // element's annotations; case 10 does the same with an annotation set it
                    // receives directly.
                    return ((ComponentRegistry) findHolder.registry).resolver.resolve((ClassDescriptorRef) ((Lazy) findHolder.lazyDescriptor).getValue(), annotations);
                }
            case 10:
                {
                    FindHolder findHolder = (FindHolder) payload;
                    AnnotationSet annotations = (AnnotationSet) context;
                    return ((ComponentRegistry) findHolder.registry).resolver.resolve((ClassDescriptorRef) ((Lazy) findHolder.lazyDescriptor).getValue(), annotations);
                }
            case 11:
                {
                    JobContext jobContext = (JobContext) payload;
                    TransformContext transformedContext = (TransformContext) context;
                    // The job's extra value and the transform context go to the registry's
                    // annotation loader, and the result is collected into a list.
                    return Joiner.toList(((AnnotationLoader) ((ContainerSpi) jobContext.owner.registry).annotationLoader).resolve(jobContext.extra, transformedContext));
                }
            case 12:
                {
                    SmallList members = new SmallList();
                    // Each contributed member is substituted with the payload substitutor, keeping
                    // the members' iteration order.
                    for (FunctionMember member : (Collection<FunctionMember>) ((FunctionImpl) context).getContributedMembers()) {
                        members.add(member.substitute((Substitutor) payload));
                    }
                    return members;
                }
            case 13:
                {
                    FrameConnection connection = (FrameConnection) context;
                    FrameReader reader = (FrameReader) payload;
                    // The first frame must be read with the preface flag set, or the read is
                    // treated as an IOException. Later frames are read until readFrame returns
                    // false. Every exit closes the reader quietly and reports a different pair of
                    // codes to the connection. An IOException is absorbed and returns Unit, while
                    // any other Throwable is rethrown after reporting.
                    try {
                        if (!reader.readFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        while (reader.readFrame(false, this)) {}
                    } catch (IOException e) {
                        connection.fail(2, 2, e);
                        Closeables.closeQuietly(reader);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        connection.fail(3, 3, null);
                        Closeables.closeQuietly(reader);
                        throw th;
                    }
                    connection.fail(1, 9, null);
                    Closeables.closeQuietly(reader);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    FindHolder findHolder = (FindHolder) payload;
                    ClassReference classReference = (ClassReference) context;
                    // Looks up the class of the reference's containing declaration in the module
                    // registry and returns the type it resolves to.
                    SimpleTypeRef typeRef = ((ComponentRegistry) findHolder.registry).moduleRegistry.get().findClass(classReference.containingDeclaration).resolve();
                    return typeRef;
                }
            case 15:
                {
                    PredicateGroup predicateGroup = (PredicateGroup) payload;
                    DefaultStorage storage = (DefaultStorage) context;
                    ModuleRef source = predicateGroup.source;
                    // The group's transform maps the source module to the container. The result is
                    // an abstract interface named PredicateGroup.NAME whose only supertype is the
                    // module's root type. It is initialized with a constructor builder and no
                    // callbacks before being returned.
                    TypeHolderPayload container = (TypeHolderPayload) predicateGroup.transform.invoke(source);
                    SyntheticClass syntheticClass = new SyntheticClass(container, PredicateGroup.NAME, ModalityKind.ABSTRACT, ClassCategory.INTERFACE, BaseMessage.listOf(source.types.rootType()), storage);
                    syntheticClass.initialize(new ConstructorBuilder(storage, syntheticClass), EmptyCallbacks.INSTANCE, null);
                    return syntheticClass;
                }
            case 16:
                {
                    ModuleProvider provider = (ReflectionModuleProvider) payload;
                    DefaultStorage storage = (DefaultStorage) context;
                    ModuleRef module = provider.module();
                    // The descriptor defers its own work through a FunctionWrapper with code 19
                    // over the same provider.
                    return new DeferredDescriptor(module, storage, new FunctionWrapper(19, provider));
                }
            case 17:
                {
                    DeferredDescriptor deferredDescriptor = (DeferredDescriptor) payload;
                    DefaultStorage storage = (DefaultStorage) context;
                    ModuleRef module = deferredDescriptor.config().module;
                    // Finds the PredicateGroup class in the descriptor's module, using a wrapper
                    // over the storage and that module, and returns its resolved form.
                    return ClassResolver.find(module, PredicateGroup.CLASS_REF, new DeferredWrapper(storage, deferredDescriptor.config().module)).resolve();
                }
            case 18:
                {
                    ModuleLoader page = (ModuleLoader) payload;
                    Visitor visitor = (Visitor) context;
                    FindHolder holder = page.holder;
                    ComponentRegistry registry = (ComponentRegistry) holder.registry;
                    // Builds a second registry from the same components, one by one, then a holder
                    // with that registry but the original type resolver and lazy descriptor. The
                    // result is a new loader with the page's frame and config and the given
                    // visitor.
                    ComponentRegistry registryCopy = new ComponentRegistry(registry.storage, registry.finder, registry.binaryFinder, registry.descriptorLoader, registry.propagator, registry.errorReporter, registry.cache, registry.evaluator, registry.samResolver, registry.sourceFactory, registry.moduleResolver, registry.partProvider, registry.loopChecker, registry.moduleRegistry, registry.lookupTracker, registry.resolver, registry.enhancer, registry.classesTracker, registry.settings, registry.typeChecker, registry.enhancementState, registry.syntheticParts);
                    FindHolder holderCopy = new FindHolder(registryCopy, (TypeResolver) holder.typeResolver, (Lazy) holder.lazyDescriptor);
                    TypeHolderPayload typeHolderPayload = page.frame();
                    ModuleConfig moduleConfig = page.config;
                    return new ModuleLoader(holderCopy, typeHolderPayload, moduleConfig, visitor);
                }
            case 19:
                {
                    FunctionLookup functionResolver = (FunctionLookup) payload;
                    String word = (String) context;
                    MemberRegistry registry = functionResolver.registry;
                    String jvmSignature = functionResolver.jvmSignature;
                    ArrayList matches;
                    Iterable members;
                    // "<init>" selects constructors, which are matched by their JVM signature
                    // against the lookup's signature.
                    if (word.equals("<init>")) {
                        members = Joiner.toList(registry.constructors());
                        matches = new ArrayList<>();
                        for (Object member : members) {
                            ConstructorMember constructor = (ConstructorMember) member;
                            String signature;
                            // A primary constructor of a value class must have a raw signature
                            // that starts with "constructor-impl" and ends with ")V", or an
                            // IllegalArgumentException is thrown. Its trailing "V" is then dropped
                            // and the owner class's descriptor is appended. For example,
                            // "constructor-impl(I)V" becomes "constructor-impl(I)" followed by
                            // that descriptor.
                            if (constructor.isPrimary() && ClassChecks.isValueClass(constructor.owner())) {
                                String rawSignature = JvmSignatures.of(constructor).asString();
                                if (!StringMatching.startsWith(rawSignature, "constructor-impl", false) || !StringMatching.endsWith(rawSignature, ")V", false)) {
                                    throw new IllegalArgumentException("Invalid signature of " + constructor + ": " + rawSignature);
                                }
                                String withoutReturn = StringUtils.removeSuffix(rawSignature, "V");
                                ClassRef ownerRef = ClassIds.classIdOf(constructor.owner());
                                signature = withoutReturn.concat(Descriptors.forClassName(ownerRef.asString()));
                            } else {
                                signature = JvmSignatures.of(constructor).asString();
                            }
                            if (ObjectUtils.areEqual(signature, jvmSignature)) {
                                matches.add(member);
                            }
                        }
                    } else {
                        // Any other name selects the functions with that identifier, kept only
                        // when their JVM signature equals the lookup's string exactly.
                        members = registry.functions(SymbolName.identifier(word));
                        matches = new ArrayList<>();
                        for (Object member : members) {
                            if (ObjectUtils.areEqual(JvmSignatures.of((FunctionMember) member).asString(), jvmSignature)) {
                                matches.add(member);
                            }
                        }
                    }
                    // Exactly one match is required. Zero or several matches throw
                    // ResolutionException, listing every candidate on its own line, or " no
                    // members found" when the candidates join to an empty string.
                    if (matches.size() != 1) {
                        String descriptors = Joiner.joinToString(members, "\n", null, null, PropertyAccessor.INSTANCE, 30);
                        String message = StringBuilders.of("Function '", word, "' (JVM signature: ", jvmSignature, ") not resolved in ").append(registry)
                                .append(':').append(descriptors.length() == 0 ? " no members found" : "\n".concat(descriptors)).toString();
                        throw new ResolutionException(message);
                    }
                    return (FunctionMember) Joiner.single(matches);
                }
            case 20:
                {
                    TypeMapping mapping = (TypeMapping) payload;
                    Supplier2 methodTypes = (Supplier2) context;
                    List valueParameters = mapping.descriptor.getValueParameters();
                    // A descriptor without value parameters yields NoAnnotations.EMPTY without
                    // building the lazy value below.
                    if (valueParameters.isEmpty()) {
                        return NoAnnotations.EMPTY;
                    }
                    // One lazy alias closure is shared by all parameters, so it is computed only
                    // if some parameter's mapper uses it.
                    Lazy aliasClosureLazy = EnumEntriesFactory.lazyOf(LazyMode.PUBLICATION, new LazyComputation(mapping, 1));
                    ArrayList parameters = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(valueParameters, 10));
                    int index = 0;
                    for (Object item : valueParameters) {
                        int nextIndex = index + 1;
                        // The index goes negative only once it has overflowed int, so this guard
                        // throws instead of building mappings with wrong positions.
                        if (index < 0) {
                            BaseMessage.throwIndexOverflow();
                            throw null;
                        }
                        ValueParameter parameter = (ValueParameter) item;
                        Projection projection;
                        if (parameter.isStar()) {
                            projection = Projection.STAR;
                        } else {
                            TypeRef parameterType = parameter.getType();
                            // An alias mapper is attached only when a method-types supplier was
                            // given; otherwise the parameter mapping gets null.
                            TypeAliasMapper aliasMapper = methodTypes == null ? null : new TypeAliasMapper(mapping, index, aliasClosureLazy);
                            TypeMapping parameterMapping = new TypeMapping(parameterType, aliasMapper);
                            // Variance ordinals 0, 1 and 2 map to invariant, IN and OUT
                            // projections; any other ordinal hits noBranchMatched.
                            int ordinal = parameter.getVariance().ordinal();
                            if (ordinal == 0) {
                                projection = Projections.invariant(parameterMapping);
                            } else if (ordinal == 1) {
                                projection = new Projection(ProjectionVariance.IN, parameterMapping);
                            } else if (ordinal == 2) {
                                projection = new Projection(ProjectionVariance.OUT, parameterMapping);
                            } else {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                        }
                        parameters.add(projection);
                        index = nextIndex;
                    }
                    return parameters;
                }
            case 21:
                {
                    WrapperFactory wrapperFactory = (WrapperFactory) payload;
                    WrappedElement element = (WrappedElement) context;
                    FindHolder holder = wrapperFactory.holder;
                    // Wraps the element lazily with the factory's holder.
                    return new LazyWrapper(holder, element);
                }
            case 22:
                {
                    FindHolder findHolder = (FindHolder) payload;
                    TypeTableVerifier typeTableVerifier = (TypeTableVerifier) context;
                    ClassFinder finder = ((ComponentRegistry) findHolder.registry).finder;
                    ElementRef element = typeTableVerifier.source.element;
                    finder.getClass();
                    element.getClass();
                    return null;
                }
            case 23:
                {
                    Resolver resolver = (Resolver) payload;
                    PairPayload pair = (PairPayload) context;
                    SupportFunctions cache = ((ComponentRegistry) resolver.ctx.registry).cache;
                    SequenceStream member = (SequenceStream) pair.first;
                    cache.getClass();
                    member.getClass();
                    return null;
                }
            case 24:
                {
                    TypeParamAdapter adapter = (TypeParamAdapter) payload;
                    AbstractTypeKey typeKey = (AbstractTypeKey) ((TypeEnumBase) context).supplier.invoke();
                    adapter.getClass();
                    typeKey.getClass();
                    return (TypeRef) typeKey;
                }
            case 25:
                {
                    Reference moduleRef = ((JSCallback) payload).getAppContext().moduleRef;
                    // Each link in the chain may be null: module reference, proxy and constants
                    // map. A null at any step yields null, and otherwise the context string is
                    // used as the constant's key.
                    if (moduleRef != null) {
                        NativeModulesProxy proxy = (NativeModulesProxy) moduleRef.get();
                        if (proxy != null) {
                            Map<String, Object> constants = proxy.getConstants();
                            if (constants != null) {
                                return constants.get((String) context);
                            }
                        }
                    }
                    return null;
                }
            case 26:
                {
                    SubstitutableList substitutableList = (SubstitutableList) payload;
                    TypeParamAdapter adapter = (TypeParamAdapter) context;
                    Iterable values = (List) substitutableList.lazyValues.getValue();
                    // A null lazy list is treated as empty, so the result is an empty list and not
                    // an exception.
                    if (values == null) {
                        values = NoAnnotations.EMPTY;
                    }
                    ArrayList substituted = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(values, 10));
                    for (SubstitutableItem item : (Iterable<SubstitutableItem>) values) {
                        substituted.add(item.substitute(adapter));
                    }
                    return substituted;
                }
            case 27:
                {
                    AliasConstructor original = (AliasConstructor) payload;
                    ClassSpecifier classSpecifier = (ClassSpecifier) context;
                    TypeAliasRef typeAlias = original.inlineResolver;
                    // The new constructor is created before the substitutor check, but it is
                    // returned only if a substitutor exists.
                    FunctionImpl substitutedConstructor = new AliasConstructor(original.registry, original.inlineResolver, classSpecifier, original, classSpecifier.getAnnotations(), classSpecifier.getFlags(), typeAlias.source());
                    Substitutor substitutor;
                    // A substitutor exists only when the type alias has a class descriptor;
                    // without one the case returns null.
                    if (typeAlias.classDescriptor() == null) {
                        substitutor = null;
                    } else {
                        substitutor = Substitutor.create(typeAlias.expandedType());
                    }
                    if (substitutor == null) {
                        return null;
                    }
                    ReceiverParameter dispatchReceiver = null;
                    ReceiverParameter receiver = classSpecifier.dispatchReceiver;
                    if (receiver != null) {
                        dispatchReceiver = receiver.substitute(substitutor);
                    }
                    Iterable contextReceivers = classSpecifier.contextReceivers();
                    ArrayList substitutedReceivers = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(contextReceivers, 10));
                    // Context receivers are substituted in order; the dispatch receiver is
                    // substituted only when present.
                    for (ReceiverParameter contextReceiver : (Iterable<ReceiverParameter>) contextReceivers) {
                        substitutedReceivers.add(contextReceiver.substitute(substitutor));
                    }
                    // Initialized as FINAL, with the alias's declared type parameters and
                    // visibility and the original constructor's type parameters and return type.
                    substitutedConstructor.initialize(null, dispatchReceiver, substitutedReceivers, typeAlias.declaredTypeParameters(), original.typeParameters(), original.returnType, ModalityKind.FINAL, typeAlias.visibility);
                    return substitutedConstructor;
                }
            default:
                {
                    AnnotationOwner annotationOwner = (AnnotationOwner) payload;
                    ProtoAnnotation annotation = (ProtoAnnotation) context;
                    OwnerContext ownerContext = annotationOwner.context;
                    // Resolves the protobuf annotation with the owner context's annotation loader
                    // and name table.
                    return ((AnnotationLoader) ((ContainerSpi) ownerContext.registry).annotationLoader).resolveAnnotation(annotation, (NameTable) ownerContext.nameTable);
                }
        }
    }

    /**
     * Stores the arguments in order: code, payload, context.
     */
    public ContinuationTask(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.payload = obj;
        this.context = obj2;
    }

    /**
     * The object arguments are swapped here: the first becomes context and the second becomes
     * payload, unlike the four-argument constructor.
     */
    public ContinuationTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.context = obj;
        this.payload = obj2;
    }
}
