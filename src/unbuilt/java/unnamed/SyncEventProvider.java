/*
 * Gathers unrelated callbacks and helpers behind one final class whose variant field, fixed by the
 * chosen constructor, decides what get, getEventName and getHandlerName return. The static members
 * form a type-enhancement path. substituteType walks a type and hands each simple type or flexible
 * bound to substituteArguments. That method reads a qualifier from a provider at a running
 * position index, may swap a collection classifier and the nullability, and recurses into the
 * type's arguments. createProjection separately builds erased arguments. Other static helpers map
 * error codes and entitlement strings, while the instance methods open and close file streams,
 * look up result codes and ignore most other callbacks.
 */
package unnamed;

import com.google.firebase.perf.session.SessionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

/**
 * The only field is variant, so one object answers every interface it implements; the constructors
 * choose 27, 4, 16 or a caller-given value.
 */
final public class SyncEventProvider implements FileOpener, InstanceFactory, DescriptorErrorReporter, ExtractorSink, Provider, EventNames, NamedLookup, IndexedCallback, Stoppable, CodeLookup {

    // Selects which of the shared behaviours this instance provides.
    public final int variant;

    /**
     * Fixes variant 27, so this object takes the default branches of get and of the two name
     * methods.
     */
    public SyncEventProvider(Environment environment) {
        super();
        this.variant = 27;
        String label = Environment.label;
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }

    /**
     * Builds the argument that stands for a type parameter after erasure. A projection kind that
     * is not yet fixed is first replaced by a copy built from ProjectionKind.INFLEXIBLE. Kinds
     * with ordinal 0 or 1 then depend on the parameter's variance, ordinal 2 keeps erasedType
     * invariant, and any other ordinal is reported as unexpected and yields null.
     */
    public static TypeArgument createProjection(TypeParameterRef parameter, TypeProjectionInfo info, TypeEraser eraser, AbstractTypeKey erasedType) {
        TypeProjectionInfo attributes = info;
        if (!info.kindFixed) {
            attributes = TypeProjectionInfo.copy(info, ProjectionKind.INFLEXIBLE, false, null, null, 61);
        }

        int ordinal = attributes.kind.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                return new TypeArgumentImpl(erasedType, ArgumentVariance.INVARIANT);
            } else {
                CastErrorReporter.unexpected();
                return null;
            }
        } else if (!parameter.getVariance().allowsOut) {
            return new TypeArgumentImpl(DescriptorHelper.builtIns(parameter).nothingType(), ArgumentVariance.INVARIANT);
        } else {
            Collection parameters = erasedType.getConstructor().getParameters();
            // An erased type whose constructor takes parameters is used as an out-projection; a
            // parameterless one falls back to the erased projection computed from the parameter
            // and the adjusted attributes.
            if (!parameters.isEmpty()) {
                return new TypeArgumentImpl(erasedType, ArgumentVariance.OUT_VARIANCE);
            } else {
                return ProjectionUtils.erasedProjection(parameter, attributes);
            }
        }
    }

    /**
     * Looks the code up in the map held by ErrorTable.messages; a code with no entry yields a
     * fixed generic message instead of null.
     */
    public static String getErrorMessage(String code) {
        String message = (String)((Map)ErrorTable.messages.getValue()).get(code);
        String result;
        if (message == null) {
            result = "Unknown error occurred";
        } else {
            result = message;
        }

        return result;
    }

    // Enhances the arguments of a simple type; the result also carries how many type positions were consumed.
    public static SubstitutionResult substituteArguments(ArgumentHolder type, TypeArgumentsProvider qualifiers, int index, ProjectionFlag position, boolean rawType, boolean boundOfRaw) {
        ProjectionFlag inflexible = ProjectionFlag.INFLEXIBLE;
        // enhanceArguments is 0 only when both rawType and boundOfRaw are true; the arguments of
        // such a bound are then left unenhanced and each consumes no index positions.
        int enhanceArguments = boundOfRaw && rawType ? 0 : 1;
        // An inflexible type without arguments, or one without a classifier, consumes exactly one
        // position and reports no change, so the caller's index still advances.
        if (position == inflexible && type.getArguments().isEmpty()) {
            return new SubstitutionResult(null, 1, false);
        }

        ClassifierRef classifier = type.getConstructor().getDeclaration();
        if (classifier == null) {
            return new SubstitutionResult(null, 1, false);
        }

        // The qualifier for this type sits at index; its arguments read the positions that follow.
        ProjectionInfo info = (ProjectionInfo) qualifiers.invoke(index);
        AnnotationGroup nullabilityMarker = EnhancementAnnotations.nullability;

        // Swaps a mutable collection class for its read-only counterpart or the other way round.
        ClassifierRef enhancedClassifier;
        convert: {
            if (position != inflexible && classifier instanceof ClassModel) {
                // A read-only qualifier changes only a lower flexible bound, and a mutable one
                // only an upper bound. If the lower bound's class is not in the
                // mutable-to-read-only map, control falls to the mutable check below, which fails
                // for a read-only qualifier, so the classifier stays null.
                if (info.mutability == Mutability.READ_ONLY && position == ProjectionFlag.FLEXIBLE_LOWER) {
                    ClassModel classModel = (ClassModel) classifier;
                    String tag = CollectionNames.tag;
                    UnsafeName name = NameUtils.unsafeNameOf(classModel);
                    HashMap mutableToReadOnly = CollectionNames.mutableToReadOnly;
                    if (mutableToReadOnly.containsKey(name)) {
                        QualifiedName readOnlyName = (QualifiedName) mutableToReadOnly.get(NameUtils.unsafeNameOf(classModel));
                        if (readOnlyName != null) {
                            enhancedClassifier = DescriptorHelper.builtIns(classModel).classByName(readOnlyName);
                            break convert;
                        }
                        io.sentry.z1.m(classModel, "Given class ", " is not a mutable collection");
                        return null;
                    }
                }
                if (info.mutability == Mutability.MUTABLE && position == ProjectionFlag.FLEXIBLE_UPPER) {
                    ClassModel classModel = (ClassModel) classifier;
                    String tag = CollectionNames.tag;
                    UnsafeName name = NameUtils.unsafeNameOf(classModel);
                    if (CollectionNames.readOnlyToMutable.containsKey(name)) {
                        enhancedClassifier = CollectionMapper.toMutable(classModel);
                    } else {
                        enhancedClassifier = null;
                    }
                } else {
                    enhancedClassifier = null;
                }
            } else {
                enhancedClassifier = null;
            }
        }

        Boolean enhancedNullability;
        // Nullability is enhanced only at flexible positions. Switch-map value 1 marks the type
        // nullable and 2 marks it not nullable, while a null nullability or any other value keeps
        // the original marking.
        if (position != inflexible) {
            Nullability nullability = info.nullability;
            int mapped;
            if (nullability == null) {
                mapped = -1;
            } else {
                mapped = NullabilityMappings.$SwitchMap$unnamed$Nullability[nullability.ordinal()];
            }
            if (mapped == 1) {
                enhancedNullability = Boolean.TRUE;
            } else if (mapped == 2) {
                enhancedNullability = Boolean.FALSE;
            } else {
                enhancedNullability = null;
            }
        } else {
            enhancedNullability = null;
        }

        Scope constructor;
        // Arguments are paired with the parameters of the swapped classifier when it has a type
        // constructor, otherwise with the original constructor's parameters.
        if (enhancedClassifier == null || (constructor = enhancedClassifier.getTypeConstructor()) == null) {
            constructor = type.getConstructor();
        }

        // nextIndex advances by the positions each argument uses. For List<String> entered at
        // index 0, String is read at index 1, has no arguments and consumes one position, so
        // nextIndex ends at 2 and the result reports 2.
        int nextIndex = index + 1;
        Iterable arguments = type.getArguments();
        Iterable parameters = constructor.getParameters();
        Iterator argumentIterator = arguments.iterator();
        Iterator parameterIterator = parameters.iterator();
        // Pairing stops at the shorter of the argument and parameter lists, so surplus entries are
        // not enhanced; the list is sized for the smaller one.
        ArrayList enhancedArguments = new ArrayList<>(Math.min(CollectionSizes.sizeOrDefault(arguments, 10), CollectionSizes.sizeOrDefault(parameters, 10)));

        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            Object next = argumentIterator.next();
            TypeParameterRef parameter = (TypeParameterRef) parameterIterator.next();
            TypeArgument argument = (TypeArgument) next;
            SubstitutionStep step;
            if (enhanceArguments == 0) {
                step = new SubstitutionStep(null, 0, 5);
            } else if (!argument.isStarProjection()) {
                step = substituteType(argument.getType().unwrap(), qualifiers, nextIndex, boundOfRaw);
            } else if (((ProjectionInfo) qualifiers.invoke(nextIndex)).nullability == Nullability.FORCE_FLEXIBILITY) {
                BaseType unwrapped = argument.getType().unwrap();
                step = new SubstitutionStep(TypeFactory.flexibleType(FlexibleBounds.lowerIfFlexible(unwrapped).withNullability(false), FlexibleBounds.upperIfFlexible(unwrapped).withNullability(true)), 1, 5);
            } else {
                step = new SubstitutionStep(null, 1, 5);
            }

            nextIndex += step.count;
            AbstractTypeKey enhancedType = (AbstractTypeKey) step.type;
            TypeArgumentImpl projection;
            // A null projection means the original argument is kept. When only the classifier
            // changed, the original type or a star projection is rebuilt against the new parameter
            // so the argument fits its variance.
            if (enhancedType != null) {
                projection = VarianceUtils.createProjection(enhancedType, argument.getProjectionKind(), parameter);
            } else if (enhancedClassifier != null && !argument.isStarProjection()) {
                projection = VarianceUtils.createProjection(argument.getType(), argument.getProjectionKind(), parameter);
            } else if (enhancedClassifier != null) {
                projection = ProjectionUtils.starProjection(parameter);
            } else {
                projection = null;
            }

            enhancedArguments.add(projection);
        }

        // consumed counts this type's own position plus every position its arguments used.
        int consumed = nextIndex - index;
        changed: {
            // When neither the classifier, the nullability nor any argument changed, no new type
            // is built, but the consumed count is still returned so the caller's index stays
            // aligned.
            if (enhancedClassifier == null && enhancedNullability == null) {
                for (Object enhanced : enhancedArguments) {
                    if (enhanced != null) {
                        break changed;
                    }
                }
                return new SubstitutionResult(null, consumed, false);
            }
        }

        AnnotationSet annotations = type.getAnnotations();
        AnnotationGroup mutabilityAnnotations = EnhancementAnnotations.mutability;
        AnnotationGroup classifierAnnotations = enhancedClassifier == null ? null : mutabilityAnnotations;
        AnnotationGroup nullabilityAnnotations = EnhancementAnnotations.nullability;
        AnnotationGroup markerAnnotations = enhancedNullability == null ? null : nullabilityAnnotations;
        // The annotations are the original set, plus the mutability group when the classifier
        // changed and the nullability group when the marking changed. A single present set is used
        // as it is, while several are merged into one AnnotationGroup.
        AnnotationSet[] parts = new AnnotationSet[3];
        parts[0] = annotations;
        parts[1] = classifierAnnotations;
        parts[2] = markerAnnotations;
        List presentParts = ArrayHelper.filterNotNull(parts);
        int size = presentParts.size();
        if (size != 0) {
            TypeAttributes attributes = AttributeConversions.toAttributes(size != 1 ? new AnnotationGroup(1, CollectionHelper.toList(presentParts)) : (AnnotationSet) CollectionHelper.single(presentParts));
            Iterable originalArguments = type.getArguments();
            Iterator enhancedIterator = enhancedArguments.iterator();
            Iterator originalIterator = originalArguments.iterator();
            ArrayList mergedArguments = new ArrayList<>(Math.min(CollectionSizes.sizeOrDefault(enhancedArguments, 10), CollectionSizes.sizeOrDefault(originalArguments, 10)));
            // Each merged argument is the enhanced one where present and the original otherwise,
            // again stopping at the shorter list.
            while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
                Object next = enhancedIterator.next();
                TypeArgument original = (TypeArgument) originalIterator.next();
                TypeArgument enhanced = (TypeArgument) next;
                if (enhanced != null) {
                    original = enhanced;
                }
                mergedArguments.add(original);
            }
            ArgumentHolder enhancedType = TypeFactory.simpleType(attributes, constructor, mergedArguments, enhancedNullability != null ? enhancedNullability.booleanValue() : type.isMarkedNullable());
            // A not-null qualifier wraps the new type in NotNullType. The wrap flag tells the
            // caller to pair the result with the original type through wrapEnhancement, and it is
            // set only when the nullability changed and the qualifier asks for it.
            ArgumentHolder result = info.notNull ? new NotNullType(enhancedType) : enhancedType;
            boolean wrap = enhancedNullability != null && info.wrapNullability;
            return new SubstitutionResult(result, consumed, wrap);
        }

        // Reached only when no annotation set is present, not even the type's own.
        CastErrorReporter.illegalState("At least one Annotations object expected");
        return null;
    }

    /**
     * Enhances one type starting at index and returns the new type, or null when unchanged,
     * together with the positions it consumed. A type accepted by TypeChecks.shouldSkip consumes
     * one position without change; anything that is neither bounded nor argument-holding is
     * reported as unexpected and yields null.
     */
    public static SubstitutionStep substituteType(BaseType type, TypeArgumentsProvider qualifiers, int index, boolean boundOfRaw) {
        if (TypeChecks.shouldSkip(type)) {
            return new SubstitutionStep(null, 1, 5);
        }

        if (type instanceof BoundedType) {
            boolean rawType = type instanceof RawBoundedType;
            BoundedType bounded = (BoundedType) type;
            ArgumentHolder upper = bounded.upperBound;
            ArgumentHolder lower = bounded.lowerBound;
            // Both bounds are enhanced from the same index, as lower and upper positions, and the
            // step reports the lower bound's count, so the two bounds share one run of qualifiers.
            SubstitutionResult lowerResult = substituteArguments(lower, qualifiers, index, ProjectionFlag.FLEXIBLE_LOWER, rawType, boundOfRaw);
            SubstitutionResult upperResult = substituteArguments(bounded.upperBound, qualifiers, index, ProjectionFlag.FLEXIBLE_UPPER, rawType, boundOfRaw);
            ArgumentHolder enhancedUpper = (ArgumentHolder) upperResult.type;
            ArgumentHolder enhancedLower = (ArgumentHolder) lowerResult.type;
            BaseType enhanced = null;
            // If either bound changed and neither asks for wrapping, the bounded type is rebuilt,
            // raw or flexible as before, keeping any unchanged bound. Otherwise the enhanced
            // bounds are wrapped with the original type; a lone changed upper bound is used as
            // both bounds.
            if (enhancedLower != null || enhancedUpper != null) {
                if (!lowerResult.wrapped && !upperResult.wrapped) {
                    ArgumentHolder newLower = enhancedLower != null ? enhancedLower : lower;
                    ArgumentHolder newUpper = enhancedUpper != null ? enhancedUpper : upper;
                    if (rawType) {
                        enhanced = new RawBoundedType(newLower, newUpper);
                    } else {
                        enhanced = TypeFactory.flexibleType(newLower, newUpper);
                    }
                } else {
                    BaseType bound;
                    if (enhancedUpper != null) {
                        bound = TypeFactory.flexibleType(enhancedLower != null ? enhancedLower : enhancedUpper, enhancedUpper);
                    } else {
                        bound = enhancedLower;
                    }
                    enhanced = TypeWrappers.wrapEnhancement(type, bound);
                }
            }
            return new SubstitutionStep(enhanced, lowerResult.size, 5);
        } else if (type instanceof ArgumentHolder) {
            // A plain simple type is enhanced at an inflexible position, is never treated as raw,
            // and is wrapped with the original when the result asks for it.
            SubstitutionResult result = substituteArguments((ArgumentHolder) type, qualifiers, index, ProjectionFlag.INFLEXIBLE, false, boundOfRaw);
            BaseType enhancedType = (ArgumentHolder) result.type;
            BaseType step;
            if (result.wrapped) {
                step = TypeWrappers.wrapEnhancement(type, enhancedType);
            } else {
                step = enhancedType;
            }

            return new SubstitutionStep(step, result.size, 5);
        } else {
            CastErrorReporter.unexpected();
            return null;
        }
    }

    @Override
    public String getEventName() {
        // Variant 5 selects the detent-change name; every other variant, including 27, 4 and 16
        // set by the other constructors, gives the sync-flush name.
        switch (this.variant) {
            case 5:
                return "topDetentChanged";
            default:
                return "topSyncFlush";
        }
    }

    @Override
    public String getHandlerName() {
        // Kept in step with getEventName: variant 5 gives the detent handler, all others the
        // sync-flush handler.
        switch (this.variant) {
            case 5:
                return "onDetentChanged";
            default:
                return "onSyncFlush";
        }
    }

    /**
     * Accepts each state in three fixed spellings, such as ENTITLED, Entitled and entitled; any
     * other string maps to Unknown. A null state makes the string switch throw
     * NullPointerException.
     */
    public static ErrorCode parseEntitlementState(String state) {

        switch (state) {
            case "ENTITLED":
            case "entitled":
            case "Entitled":
                return ErrorCode.Entitled;
            case "PENDING_ACKNOWLEDGMENT":
            case "PendingAcknowledgment":
            case "pending-acknowledgment":
                return ErrorCode.PendingAcknowledgment;
            case "CONSUMED":
            case "Consumed":
            case "consumed":
                return ErrorCode.Consumed;
            case "EXPIRED":
            case "expired":
            case "Expired":
                return ErrorCode.Expired;
            case "CANCELED":
            case "Canceled":
            case "canceled":
                return ErrorCode.Canceled;
            case "PENDING":
            case "Pending":
            case "pending":
                return ErrorCode.Pending;
            case "READY_TO_CONSUME":
            case "ready-to-consume":
            case "ReadyToConsume":
                return ErrorCode.ReadyToConsume;
            case "INAUTHENTIC":
            case "Inauthentic":
            case "inauthentic":
                return ErrorCode.Inauthentic;
            case "UNKNOWN":
            case "Unknown":
            case "unknown":
                return ErrorCode.Unknown;
        }

        return ErrorCode.Unknown;
    }

    // Returns the entry with the given code, logging and returning null when there is none.
    public ResultCode findByCode(int code) {
        // Scans ResultCode.entries from the start, so when codes are duplicated the first matching
        // entry wins.
        EntryList entries = ResultCode.entries;
        EntryIterator iterator = new EntryIterator(0, entries);
        Object candidate;

        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (((ResultCode) candidate).code != code);

        ResultCode match = (ResultCode) candidate;
        // A miss is logged in category W with an UnknownCodeMessage carrying the code before null
        // is returned.
        if (match == null) {
            UnknownCodeMessage message = new UnknownCodeMessage(code, 15);
            EventLogger.log(this, ErrorCategory.W, null, false, message, 6);
            return null;
        } else {
            return match;
        }
    }

    /**
     * Every call returns a fresh DiscardingTrackSink, whatever the id and type.
     */
    @Override
    public TrackSink track(int id, int type) {
        return new DiscardingTrackSink();
    }

    /**
     * Matches open and close, which produce and release InputStream objects.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Every key resolves to the same shared empty result.
     */
    @Override
    public LookupResult lookup(String key) {
        return EmptyLookupResult.INSTANCE;
    }

    /**
     * Each call creates a new, empty, mutable list.
     */
    @Override
    public Object create() {
        return new ArrayList<>();
    }

    @Override
    public void reportMissingSupertypes(ClassModel classModel, ArrayList unresolved) {
    }

    @Override
    public void finish() {
    }

    /**
     * Only the null check is done: a null descriptor throws IllegalArgumentException naming the
     * parameter, and any other descriptor is ignored.
     */
    @Override
    public void reportCannotInferVisibility(CallableMember descriptor) {
        if (descriptor == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor", "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1", "reportCannotInferVisibility");
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public Object get() {
        // Variant 4, set by the PerfModule constructor, returns the SessionManager singleton after
        // a not-null check. Every other variant builds a new scheduler settings object on each
        // call.
        switch (this.variant) {
            case 4:
                {
                    SessionManager instance = SessionManager.getInstance();
                    Checks.checkNotNull(instance);
                    return instance;
                }
            default:
                {
                    ClockSource clock = new ClockSource(12);
                    HashMap timings = new HashMap<>();
                    Set flags = Collections.EMPTY_SET;
                    SchedulerSettings settings = null;
                    if (flags != null) {
                        // DEFAULT and HIGHEST timings use the empty flag set, while VERY_LOW
                        // requires DEVICE_IDLE.
                        PriorityTiming defaultTiming = new PriorityTiming(30000L, 86400000L, flags);
                        timings.put(EventPriority.DEFAULT, defaultTiming);
                        if (flags != null) {
                            PriorityTiming highestTiming = new PriorityTiming(1000L, 86400000L, flags);
                            timings.put(EventPriority.HIGHEST, highestTiming);
                            if (flags != null) {
                                SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
                                Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
                                if (idleFlagSet != null) {
                                    PriorityTiming veryLowTiming = new PriorityTiming(86400000L, 86400000L, idleFlagSet);
                                    timings.put(EventPriority.VERY_LOW, veryLowTiming);
                                    // Settings are built only when at least as many priorities are
                                    // configured as EventPriority declares. With the three entered
                                    // here, this holds only if the enum has no more than three
                                    // constants; otherwise illegalState is called and settings
                                    // stays null.
                                    if (timings.keySet().size() >= EventPriority.values().length) {
                                        new HashMap<>();
                                        settings = new SchedulerSettings(clock, timings);
                                    } else {
                                        CastErrorReporter.illegalState("Not all priorities have been configured");
                                    }
                                } else {
                                    CastErrorReporter.nullPointer("Null flags");
                                }
                            } else {
                                CastErrorReporter.nullPointer("Null flags");
                            }
                        } else {
                            CastErrorReporter.nullPointer("Null flags");
                        }
                    } else {
                        CastErrorReporter.nullPointer("Null flags");
                    }
                    return settings;
                }
        }
    }

    @Override
    public void onValue(int index, Object value) {
    }

    /**
     * Opens a new stream on each call, which the caller owns and must pass to close; a missing
     * file raises FileNotFoundException.
     */
    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void onSeekIndex(SeekIndex seekIndex) {
    }

    /**
     * Expects an object returned by open; anything that is not an InputStream throws
     * ClassCastException.
     */
    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public void stop() {
    }

    /**
     * Sets any variant directly, so 4 or 5 here selects the same behaviour as the PerfModule
     * constructor or the detent names.
     */
    public SyncEventProvider(int variant) {
        this.variant = variant;
    }

    /**
     * Fixes variant 4, which makes get return the session manager.
     */
    public SyncEventProvider(PerfModule module) {
        super();
        this.variant = 4;
    }

    /**
     * Fixes variant 16, so this object takes the default branches of get and of the two name
     * methods.
     */
    public SyncEventProvider() {
        super();
        this.variant = 16;
        PageState current = CachedPage.current;
        ConfigDefaults defaults = ConfigDefaults.DEFAULT;
    }
}
