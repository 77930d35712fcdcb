/*
 * Bundles many unrelated callback interfaces into one class whose instances differ only by an
 * integer kind fixed at construction. The methods whose behaviour varies (parse, getDefaultValue,
 * convert, decode, encode, getReturnType, convertValue) switch on that kind and fall back to a
 * default branch for any value they do not name. Most type-system methods hand off to
 * TypeSystemOps, passing this where the helper needs a context, and bound or nullability queries
 * are composed from asSimpleType, asFlexibleType and the bound accessors. Static helpers look
 * methods up and invoke them by reflection, logging failures and returning null or a false flag
 * instead of throwing. For kind 26, decode and encode round-trip a preferences map through a
 * message format; other kinds read and write a SessionConfig as JSON text.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Display;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.exception.CodedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.Unit;

public class Dispatcher implements WindowInfoProvider, BodyConverter, ClassMembersProvider, JsonValueParser, AdapterFactory, ReportLogger, TypeBuilderContext, ComponentCreator, DataSerializer, NeighborProvider, ReturnValueConverter, TypeSystemSupport {
    /**
     * No method in this class reads or writes this mutable static field.
     */
    public static SharedState shared;
    /**
     * Shared instances, one per kind; the number passed in is the only thing that tells them
     * apart.
     */
    public static final Dispatcher KIND_1 = new Dispatcher(1);
    public static final Dispatcher KIND_2 = new Dispatcher(2);
    public static final Dispatcher KIND_3 = new Dispatcher(3);
    public static final Dispatcher KIND_4 = new Dispatcher(4);
    public static final Dispatcher KIND_5 = new Dispatcher(5);
    public static final Dispatcher KIND_6 = new Dispatcher(6);
    public static final Dispatcher KIND_7 = new Dispatcher(7);
    public static final Dispatcher KIND_8 = new Dispatcher(8);
    public static final Dispatcher KIND_9 = new Dispatcher(9);
    public static final Dispatcher KIND_11 = new Dispatcher(11);
    public static final Dispatcher KIND_12 = new Dispatcher(12);
    public static final Dispatcher KIND_13 = new Dispatcher(13);
    public static final Dispatcher KIND_14 = new Dispatcher(14);
    public static final Dispatcher KIND_15 = new Dispatcher(15);
    public static final Dispatcher KIND_16 = new Dispatcher(16);
    public static final Dispatcher KIND_17 = new Dispatcher(17);
    public static final Dispatcher KIND_18 = new Dispatcher(18);
    public static final Dispatcher KIND_19 = new Dispatcher(19);
    public static final Dispatcher KIND_20 = new Dispatcher(20);
    public static final Dispatcher KIND_21 = new Dispatcher(21);
    public static final Dispatcher KIND_22 = new Dispatcher(22);
    public static final Dispatcher KIND_23 = new Dispatcher(23);
    public static final Dispatcher KIND_24 = new Dispatcher(24);
    public static final Dispatcher KIND_25 = new Dispatcher(25);
    public static final Dispatcher KIND_26 = new Dispatcher(26);
    public static final Dispatcher KIND_27 = new Dispatcher(27);
    public static final Dispatcher KIND_28 = new Dispatcher(28);
    /**
     * Returned by getDefaultValue for every kind except 26, so one instance with all five fields
     * null is shared by all of those callers.
     */
    public static final SessionConfig DEFAULT_SESSION_CONFIG = new SessionConfig(null, null, null, null, null);
    public static final Dispatcher KIND_29 = new Dispatcher(29);
    /**
     * Selects the branch in each switching method; it is final, so an instance's behaviour never
     * changes after construction.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Looks up a public method, including inherited public ones, through Class.getMethod. Any
     * failure, such as NoSuchMethodException or a null class, is logged at debug level under
     * KIND_27 and becomes null, so callers must null-check the result.
     */
    public static final Method findMethod(Class type, String name, Class... parameters) {
        try {
            // The varargs array is copied before the lookup, so the lookup never sees later
            // changes the caller makes to its own array.
            return type.getMethod(name, (Class[]) Arrays.copyOf(parameters, parameters.length));
        } catch (Exception err) {
            ErrorReporter.log(KIND_27, LogLevel.D, err, false, new ReportMessage(4), 4);
            return null;
        }
    }

    /**
     * Loads the class by name with Class.forName, which also initialises it, then delegates to
     * findMethod. An unknown class name is logged the same way and yields null.
     */
    public static final Method findMethodByClassName(String className, String name, Class... parameters) {
        try {
            return findMethod(Class.forName(className), name, (Class[]) Arrays.copyOf(parameters, parameters.length));
        } catch (Exception err) {
            ErrorReporter.log(KIND_27, LogLevel.D, err, false, new ReportMessage(4), 4);
            return null;
        }
    }

    /**
     * Returns a pair whose first element says whether the call completed. Success gives (TRUE,
     * result), where the result is null for a void method. Any exception gives (FALSE, null),
     * including one thrown by the target method itself, which arrives wrapped in
     * InvocationTargetException. A successful call that returns null and a failure differ only in
     * the flag.
     */
    public static final Pair invokeMethod(Object receiver, Method method, Object... parameters) {
        try {
            return new Pair<>(Boolean.TRUE, method.invoke(receiver, Arrays.copyOf(parameters, parameters.length)));
        } catch (Exception err) {
            ErrorReporter.log(KIND_27, LogLevel.D, err, false, new ReportMessage(3), 4);
            return new Pair<>(Boolean.FALSE, null);
        }
    }

    public static FontSource createFontSource(String uri, String fontFamily, ReactApplicationContext context) throws CodedException {
        if (uri.startsWith("asset://")) {
            return new AssetFontSource(context, uri.substring(9));
        }
        String path = Uri.parse(uri).getPath();
        if (path == null) {
            throw new MissingFileException(String.format("File '%s' doesn't exist", uri), null);
        }
        File file = new File(path);
        // File.length returns 0 both for an empty file and for one that does not exist, so a wrong
        // path is reported here as an empty font rather than a missing file.
        if (file.length() == 0) {
            throw new CodedException(String.format("Font file for %s is empty. Make sure the local file path is correctly populated.", fontFamily), null);
        }
        return new FileFontSource(file);
    }

    /**
     * True only when both the class and the method resolve; the helpers log failures instead of
     * throwing them.
     */
    public static final boolean hasMethod(String className, String name, Class... parameters) {
        return findMethodByClassName(className, name, (Class[]) Arrays.copyOf(parameters, parameters.length)) != null;
    }

    @Override
    public void checkSimpleType(SimpleTypeMarker type) {
        TypeSystemOps.checkSimpleType(type);
    }

    @Override
    public boolean isDenotableConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isDenotableConstructor(constructor);
    }

    @Override
    public int parametersCount(TypeConstructorMarker constructor) {
        return TypeSystemOps.parametersCount(constructor);
    }

    @Override
    public boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
        return TypeSystemOps.hasRecursiveBounds(parameter, constructor);
    }

    @Override
    public CapturedTypeMarker asCapturedType(SimpleTypeMarker type) {
        // A definitely-not-null wrapper is peeled back to its original type first, so a captured
        // type inside such a wrapper is still found.
        return TypeSystemOps.asCapturedType(this, originalIfDefinitelyNotNull(type));
    }

    /**
     * For a flexible type, returns its upper bound. Otherwise the type must already be simple; if
     * it is neither, getClass on the null result throws a NullPointerException instead of
     * returning null.
     */
    @Override
    public SimpleType upperBoundIfFlexible(TypeMarker type) {
        FlexibleType flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            SimpleType upper = TypeSystemOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        SimpleType simple = TypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public boolean isIntersectionConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isIntersectionConstructor(constructor);
    }

    @Override
    public SimpleType makeNotNull(SimpleTypeMarker type) {
        return TypeSystemOps.withNullability(type, false);
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeMarker type) {
        return TypeSystemOps.isProjectionNotNull(type);
    }

    /**
     * Intersects a list of unwrapped types. An empty list is rejected, a single type is returned
     * as is, and otherwise each type contributes its lower bound, with a simple type serving as
     * its own lower bound.
     */
    @Override
    public UnwrappedType intersectTypes(ArrayList types) {
        int size = types.size();
        if (size == 0) {
            Errors.illegalArgument("Expected some types");
            return null;
        }
        if (size == 1) {
            return (UnwrappedType) Joiner.single(types);
        }
        ArrayList lowerBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(types, 10));
        boolean hasErrorType = false;
        boolean hasFlexibleType = false;
        for (UnwrappedType type : (ArrayList<UnwrappedType>) types) {
            // Once any type is an error the flag stays set, but the loop still runs to the end, so
            // every element is checked for being simple or flexible.
            hasErrorType = hasErrorType || TypeUtils.isError(type);
            SimpleType lower;
            if (type instanceof SimpleType) {
                lower = (SimpleType) type;
            } else {
                // Only simple and flexible types are expected; any other subclass fails through
                // noWhenBranchMatched.
                if (!(type instanceof FlexibleType)) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                lower = ((FlexibleType) type).lowerBound;
                hasFlexibleType = true;
            }
            lowerBounds.add(lower);
        }
        // An error anywhere makes the whole result an error type whose details hold the input
        // list's text, and no real intersection is attempted.
        if (hasErrorType) {
            String[] details = {types.toString()};
            return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, details);
        }
        Intersector intersector = Intersector.INSTANCE;
        // With no flexible input, the intersection of the lower bounds is the whole answer and no
        // flexible result is built.
        if (!hasFlexibleType) {
            return intersector.intersect(lowerBounds);
        }
        // When at least one input is flexible, the result is flexible too. Its lower bound is the
        // intersection of all lower bounds, and its upper bound is the intersection of each input
        // passed through upperIfFlexible.
        ArrayList upperBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(types, 10));
        for (UnwrappedType type : (ArrayList<UnwrappedType>) types) {
            upperBounds.add(FlexibleTypes.upperIfFlexible(type));
        }
        return Types.flexible(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
    }

    /**
     * Kind 11 reads a float, scales it and rounds to the nearest integer, so 1.6 at scale 2 gives
     * 3.2, which rounds to the boxed Integer 3. Every other kind defers to readScaledFloat.
     */
    @Override
    public Object parse(JsonTokenReader reader, float scale) {
        switch (kind) {
            case 11:
                return Math.round(JsonValues.readFloat(reader) * scale);
            default:
                return JsonValues.readScaledFloat(reader, scale);
        }
    }

    /**
     * A rigid type acts as its own argument list, so its type arguments are indexed; an explicit
     * ArgumentList is indexed directly. Any other implementation is reported through Failures.fail
     * with the class name, and null is returned only if that call returns.
     */
    @Override
    public TypeArgumentMarker argumentAt(TypeArgumentListMarker arguments, int index) {
        if (arguments instanceof RigidType) {
            return TypeSystemOps.getArgument((TypeMarker) arguments, index);
        }
        if (arguments instanceof ArgumentList) {
            return (TypeArgumentMarker) ((ArgumentList) arguments).get(index);
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class argumentsClass = arguments.getClass();
        Failures.fail(builder, ClassNames.INSTANCE.nameOf(argumentsClass));
        return null;
    }

    @Override
    public DynamicTypeMarker asDynamicType(TypeMarker type) {
        return TypeSystemOps.asDynamicType(type);
    }

    @Override
    public SimpleType upperBound(FlexibleType type) {
        return TypeSystemOps.upperBound(type);
    }

    /**
     * Compares the constructors of the lower and upper bounds. For a non-flexible type both sides
     * resolve to the same simple type, so the result is false.
     */
    @Override
    public boolean hasDifferentBoundConstructors(TypeMarker type) {
        return !Equality.areEqual(TypeSystemOps.typeConstructor(lowerBoundIfFlexible(type)), TypeSystemOps.typeConstructor(upperBoundIfFlexible(type)));
    }

    @Override
    public TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index) {
        return TypeSystemOps.getParameter(constructor, index);
    }

    @Override
    public boolean isMarkedNullable(TypeMarker type) {
        return TypeSystemOps.isMarkedNullable(type);
    }

    /**
     * The display density scale factor, for example 2.0 on a screen where one dp is two pixels.
     */
    @Override
    public float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Empty; calling it has no effect.
     */
    @Override
    public void recordConstructor(SimpleTypeMarker type, TypeConstructorMarker constructor) {
    }

    @Override
    public boolean isStubType(TypeMarker type) {
        return type instanceof StubType;
    }

    @Override
    public UnwrappedType createFlexibleType(RigidType lowerBound, RigidType upperBound) {
        return TypeSystemOps.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override
    public void checkArguments(SimpleTypeMarker type) {
        TypeSystemOps.checkArguments(type);
    }

    /**
     * Types that are not simple, such as flexible ones, come back unchanged rather than being made
     * nullable.
     */
    public TypeMarker makeNullableIfSimple(TypeMarker type) {
        SimpleType simple = TypeSystemOps.asSimpleType(type);
        if (simple != null) {
            SimpleType nullable = TypeSystemOps.withNullability(simple, true);
            if (nullable != null) {
                return nullable;
            }
        }
        return type;
    }

    @Override
    public SimpleType originalType(SimpleTypeMarker type) {
        return TypeSystemOps.originalType(type);
    }

    /**
     * Builds a new checker state on each call, with this instance as its type-system context.
     */
    public TypeCheckerState newTypeCheckerState() {
        return TypeCheckerStates.create(false, this, null, 24);
    }

    @Override
    public SimpleType asSimpleType(TypeMarker type) {
        return TypeSystemOps.asSimpleType(type);
    }

    /**
     * Unwraps a definitely-not-null type to the type it was built from. Any other type is returned
     * as is, which requires it to be a RigidType, or the cast throws ClassCastException.
     */
    public RigidType originalIfDefinitelyNotNull(SimpleTypeMarker type) {
        DefinitelyNotNullType definitelyNotNull = TypeSystemOps.asDefinitelyNotNull(type);
        if (definitelyNotNull != null) {
            SimpleType original = definitelyNotNull.original;
            if (original != null) {
                return original;
            }
        }
        return (RigidType) type;
    }

    @Override
    public boolean isClassConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isClassConstructor(constructor);
    }

    @Override
    public boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isIntegerLiteralConstructor(constructor);
    }

    @Override
    public TypeArgumentMarker getArgument(TypeMarker type, int index) {
        return TypeSystemOps.getArgument(type, index);
    }

    /**
     * Kind 26 gets a new MutablePrefs on each call, so callers never share it; all other kinds
     * receive the single shared DEFAULT_SESSION_CONFIG.
     */
    @Override
    public Object getDefaultValue() {
        switch (kind) {
            case 26:
                return new MutablePrefs(true);
            default:
                return DEFAULT_SESSION_CONFIG;
        }
    }

    @Override
    public TypeArgumentListMarker asArgumentList(SimpleTypeMarker type) {
        return TypeSystemOps.asArgumentList(type);
    }

    @Override
    public TypeMarker prepareType(TypeMarker type) {
        return TypeSystemOps.prepareType(this, type);
    }

    /**
     * Despite the parameter type, the descriptor must be a ClassDescriptor or the cast fails. The
     * supertypes of its type constructor are wrapped in a sequence mapped through TO_DESCRIPTOR
     * and returned as an Iterable.
     */
    @Override
    public Iterable packForSending(Object descriptor) {
        ClassifierDescriptor dm = (ClassDescriptor) descriptor;
        int descriptorCount = DescriptorIds.COUNT;
        Collection annotations = dm.getTypeConstructor().getSupertypes();
        // Throws a NullPointerException here if the supertypes collection is null.
        annotations.getClass();
        MappedSequence mapped = Sequences.map(new IterableSequence(1, annotations), Separators.TO_DESCRIPTOR);
        return new IterableAdapter(2, mapped);
    }

    @Override
    public int argumentsCount(TypeMarker type) {
        return TypeSystemOps.argumentsCount(type);
    }

    @Override
    public boolean isSingleClassifier(SimpleTypeMarker type) {
        return TypeSystemOps.isSingleClassifier(type);
    }

    /**
     * Reports no constructors for any descriptor; getFunctions, getSupertypes and getFunctionNames
     * likewise return the same empty collection.
     */
    @Override
    public Collection getConstructors(ClassDescriptor descriptor) {
        return EmptyItems.INSTANCE;
    }

    @Override
    public CapturedConstructor capturedConstructor(CapturedTypeMarker type) {
        return TypeSystemOps.capturedConstructor(type);
    }

    /**
     * Starts from the display's app-usable size. In multi-window mode that size is returned as is,
     * without adding the navigation bar.
     */
    @Override
    public Rect getWindowBounds(Activity activity) {
        Rect rect = new Rect();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRectSize(rect);
        if (activity.isInMultiWindowMode()) {
            return rect;
        }
        // The full physical display size is the reference that the probes below must match
        // exactly.
        Point realSize = new Point();
        display.getRealSize(realSize);

        // Navigation Bar Height
        int navBarHeight = 0;
        Resources resources = activity.getResources();
        // Looks up the platform navigation bar dimension by name. getIdentifier returns 0 when the
        // resource does not exist, which leaves the height at 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            navBarHeight = resources.getDimensionPixelSize(id);
        }
        // If adding the bar height to the bottom edge reaches the real height exactly, the bar is
        // taken to sit at the bottom and is folded into the bounds. For example, with a real
        // height of 2340, a usable bottom of 2214 and a bar of 126, the bottom becomes 2340.
        int bottomRealProbe = rect.bottom + navBarHeight;
        if (bottomRealProbe == realSize.y) {
            rect.bottom = bottomRealProbe;
            return rect;
        }

        // Check Right Side
        int rightRealProbe = rect.right + navBarHeight;
        if (rightRealProbe == realSize.x) {
            rect.right = rightRealProbe;
            return rect;
        }

        // When neither edge matches, the usable rectangle is returned unchanged.
        return rect;
    }

    @Override
    public TypeArgumentMarker projectionOf(CapturedConstructorMarker constructor) {
        return TypeSystemOps.projectionOf(constructor);
    }

    @Override
    public void reset() {
    }

    /**
     * Kind 3 reads the whole body into memory and returns a new body with the same content type
     * and length, so the result can still be read after the original is closed. The original is
     * closed in finally even when reading fails. Every other kind just closes the body and returns
     * null, discarding its content.
     */
    @Override
    public Object convert(Object data) {
        switch (this.kind) {
            case 3:
                HttpBody src = (HttpBody) data;
                try {
                    MemoryBuffer sink = new MemoryBuffer();
                    src.source().readAll(sink);
                    return HttpBody.create(src.contentType(), src.contentLength(), sink);
                } finally {
                    src.close();
                }
            default:
                HttpBody body = (HttpBody) data;
                body.close();
                return null;
        }

    }

    @Override
    public void debug(String message) {
    }

    @Override
    public SimpleType lowerBound(FlexibleType type) {
        return TypeSystemOps.lowerBound(type);
    }

    @Override
    public boolean isNewCapturedType(CapturedTypeMarker type) {
        return type instanceof NewCapturedType;
    }

    /**
     * Kind 26 parses the stream as a preferences message, turning a parse failure into
     * DataCorruptedException, then copies each entry into a MutablePrefs according to the entry's
     * value case.
     */
    @Override
    public Object decode(FileInputStream stream) {
        try {
            switch (this.kind) {
                case 26: {
                    PreferenceMap preferencesProto;
                    try {
                        preferencesProto = PreferenceMap.parseFrom(stream);
                    } catch (InvalidProtocolException exception) {
                        throw new DataCorruptedException("Unable to parse preferences proto.", exception);
                    }
                    PreferencesPair[] keys = new PreferencesPair[]{};

                    MutablePrefs mutablePreferences = new MutablePrefs(false);
                    // pairs always has length 0 here, so the check below never throws.
                    PreferencesPair[] pairs = Arrays.copyOf(keys, 0);
                    mutablePreferences.checkNotFrozen();
                    if (pairs.length > 0) {
                        throw new NullPointerException();
                    }

                    Map<String, PreferenceValue> prefsMap = preferencesProto.getPreferences();
                    prefsMap.getClass();
                    for (Map.Entry<String, PreferenceValue> entry : prefsMap.entrySet()) {
                        String name = entry.getKey();
                        PreferenceValue value = entry.getValue();
                        name.getClass();
                        value.getClass();
                        PrefKey key;
                        int valueCase = value.getValueCase();
                        // A value case of 0 maps to -1 and is reported as a null case. Any other
                        // case is translated through ValueCaseMapping.CASES to choose the typed
                        // setter below.
                        switch (valueCase == 0 ? -1 : ValueCaseMapping.CASES[KotlinHelpers.ordinal(valueCase)]) {
                            case -1:
                                throw new DataCorruptedException("Value case is null.", null);
                            case 1:
                                mutablePreferences.set(new PrefKey(name), value.getBoolean());
                                break;
                            case 2:
                                mutablePreferences.set(new PrefKey(name), value.getFloat());
                                break;
                            case 3:
                                mutablePreferences.set(new PrefKey(name), value.getDouble());
                                break;
                            case 4:
                                mutablePreferences.set(new PrefKey(name), value.getInteger());
                                break;
                            case 5:
                                mutablePreferences.set(new PrefKey(name), value.getLong());
                                break;
                            case 6:
                                key = new PrefKey(name);
                                String stringValue = value.getString();
                                stringValue.getClass();
                                mutablePreferences.set(key, stringValue);
                                break;
                            case 7:
                                key = new PrefKey(name);
                                StringList strings = value.getStringSet().getStringsList();
                                strings.getClass();
                                mutablePreferences.set(key, Joiner.toSet(strings));
                                break;
                            case 8:
                                key = new PrefKey(name);
                                ByteSequence bytes = value.getBytes();
                                int size = bytes.size();
                                byte[] byteArray;
                                // An empty byte string maps to the shared empty array. Otherwise
                                // size bytes are copied into a new array, so the stored value is a
                                // separate array from the message's bytes.
                                if (size == 0) {
                                    byteArray = ByteArrays.EMPTY;
                                } else {
                                    byteArray = new byte[size];
                                    bytes.copyTo(byteArray, size);
                                }
                                byteArray.getClass();
                                mutablePreferences.set(key, byteArray);
                                break;
                            case 9:
                                // A case that maps to 9 is treated as corrupt, the same as a
                                // missing case.
                                throw new DataCorruptedException("Value not set.", null);
                            default:
                                Errors.noWhenBranchMatched();
                                return null;
                        }
                    }

                    // The result wraps a new LinkedHashMap copied from the collected entries, so
                    // later changes to mutablePreferences do not reach it.
                    Map<PrefKey, Object> stringObjectMap = mutablePreferences.asMap();
                    return new MutablePrefs(new LinkedHashMap<>(stringObjectMap), true);
                }
                default:
                    try {
                        // Other kinds read the whole stream, decode it as text in
                        // TextCharsets.DEFAULT and parse it as SessionConfig JSON. Any failure,
                        // including an I/O error, becomes a DataCorruptedException that carries
                        // the cause.
                        JsonFormat dispatcher = JsonFormat.DEFAULT;
                        byte[] bytes = JsonHelper.readBytes(stream);
                        Charset charset = TextCharsets.DEFAULT;
                        return (SessionConfig) dispatcher.decodeFromString(SessionConfig.Companion.serializer(), new String(bytes, charset));
                    } catch (Exception e) {
                        throw new DataCorruptedException("Cannot parse session configs", e);
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void warn(String message) {
    }

    /**
     * The lower-bound counterpart of upperBoundIfFlexible, with the same NullPointerException when
     * the type is neither flexible nor simple.
     */
    @Override
    public SimpleType lowerBoundIfFlexible(TypeMarker type) {
        FlexibleType flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            SimpleType lower = TypeSystemOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        SimpleType simple = TypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    /**
     * Mirrors argumentAt, but tests for SimpleTypeMarker rather than RigidType before counting
     * type arguments. 0 is returned only if Failures.fail returns.
     */
    @Override
    public int argumentListSize(TypeArgumentListMarker arguments) {
        if (arguments instanceof SimpleTypeMarker) {
            return TypeSystemOps.argumentsCount((TypeMarker) arguments);
        }
        if (arguments instanceof ArgumentList) {
            return ((ArgumentList) arguments).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class argumentsClass = arguments.getClass();
        Failures.fail(builder, ClassNames.INSTANCE.nameOf(argumentsClass));
        return 0;
    }

    @Override
    public Collection supertypes(TypeConstructorMarker constructor) {
        return TypeSystemOps.supertypes(constructor);
    }

    /**
     * Only evaluates asFlexibleType and discards the result.
     */
    @Override
    public void probeFlexibleType(TypeMarker type) {
        TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isAnyConstructor(constructor);
    }

    /**
     * Declares the JS-side kind of what convertValue returns for the same instance, so the two
     * switches must be changed together. Kinds 12 and 16 produce writable arrays, 13 a collection
     * and 15 an array buffer; 14 and every other kind produce a string.
     */
    @Override
    public ReturnTypeKind getReturnType() {
        switch (kind) {
            case 12:
                return ReturnTypeKind.WRITEABLE_ARRAY;
            case 13:
                return ReturnTypeKind.COLLECTION;
            case 14:
                return ReturnTypeKind.STRING;
            case 15:
                return ReturnTypeKind.JS_ARRAY_BUFFER;
            case 16:
                return ReturnTypeKind.WRITEABLE_ARRAY;
            default:
                return ReturnTypeKind.STRING;
        }
    }

    @Override
    public boolean isFinalClassConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isFinalClassConstructor(constructor);
    }

    @Override
    public TypeConstructor typeConstructor(SimpleTypeMarker type) {
        return TypeSystemOps.typeConstructor(type);
    }

    @Override
    public VarianceKind getVariance(TypeParameterMarker parameter) {
        Variance variance = parameter.variance();
        return JsonHelper.toVarianceKind(variance);
    }

    @Override
    public VarianceKind varianceOf(TypeArgumentMarker argument) {
        return TypeSystemOps.varianceOf(argument);
    }

    /**
     * Both level checks report disabled, and debug and warn discard their messages.
     */
    @Override
    public boolean isErrorEnabled() {
        return false;
    }

    @Override
    public boolean isWarnEnabled() {
        return false;
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return TypeSystemOps.isNothingConstructor(constructor);
    }

    @Override
    public boolean isDenotable(SimpleTypeMarker type) {
        return TypeSystemOps.isDenotableConstructor(TypeSystemOps.typeConstructor(type));
    }

    /**
     * True only for a class constructor on a non-nullable type. typeConstructorOf also accepts a
     * flexible type by using its lower bound.
     */
    @Override
    public boolean isClassType(SimpleTypeMarker type) {
        return TypeSystemOps.isClassConstructor(typeConstructorOf(type)) && !TypeSystemOps.isNullableType(type);
    }

    @Override
    public CapturedTypeMarker asCapturedSimpleType(SimpleType type) {
        return TypeSystemOps.asCapturedType(this, type);
    }

    @Override
    public boolean isNothing(SimpleTypeMarker type) {
        return TypeSystemOps.isNothingConstructor(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public SupertypesPolicy supertypesPolicy(SimpleTypeMarker type) {
        return TypeSystemOps.supertypesPolicy(this, type);
    }

    /**
     * True when the two bounds disagree on nullability; for example String..String? gives true. A
     * non-flexible type is compared with itself and gives false.
     */
    @Override
    public boolean hasFlexibleNullability(UnwrappedType type) {
        return TypeSystemOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemOps.isMarkedNullable(upperBoundIfFlexible(type));
    }

    @Override
    public Set correspondingSupertypes(SimpleTypeMarker type) {
        return TypeSystemOps.correspondingSupertypes(this, type);
    }

    /**
     * Bounds-checked: an index below 0, or at or past the argument count, returns null instead of
     * failing. For example, index 2 on a type with two arguments gives null.
     */
    @Override
    public TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index) {
        if (index >= 0 && index < TypeSystemOps.argumentsCount(type)) {
            return TypeSystemOps.getArgument(type, index);
        }
        return null;
    }

    @Override
    public UnwrappedType unwrap(TypeMarker type) {
        return TypeSystemOps.unwrap(type);
    }

    @Override
    public SimpleType getUpperBound(FlexibleType type) {
        return TypeSystemOps.upperBound(type);
    }

    /**
     * Converts a native value to its JS-facing form according to kind, and each branch maps null
     * to null. Kind 15 passes the value through untouched. The default branch expects a
     * java.net.URI, so any other value type fails the cast.
     */
    @Override
    public Object convertValue(Object value) {
        switch (this.kind) {
            case 12: {
                Object[] array = (Object[]) value;
                return array != null ? JsConversions.arrayToJs(array, ConversionOptions.DEFAULT) : null;
            }
            case 13: {
                Collection collection = (Collection) value;
                return collection != null ? JsConversions.collectionToJs(collection) : null;
            }
            case 14: {
                File file = (File) value;
                // A File becomes its absolute path string; a relative file is resolved against the
                // current working directory.
                return file != null ? file.getAbsolutePath() : null;
            }
            case 15:
                return value;
            case 16: {
                Pair pair = (Pair) value;
                return pair != null ? JsConversions.pairToJs(pair, ConversionOptions.DEFAULT) : null;
            }
            default: {
                URI uri = (URI) value;
                return uri != null ? uri.toString() : null;
            }
        }
    }

    @Override
    public UnwrappedType lowerType(CapturedTypeMarker type) {
        return TypeSystemOps.lowerType(type);
    }

    @Override
    public Collection getFunctions(MemberName name, ClassDescriptor descriptor) {
        return EmptyItems.INSTANCE;
    }

    @Override
    public SimpleType getLowerBound(FlexibleType type) {
        return TypeSystemOps.lowerBound(type);
    }

    @Override
    public SimpleType makeNullable(SimpleTypeMarker type) {
        return TypeSystemOps.withNullability(type, true);
    }

    @Override
    public CaptureStatus captureStatus(CapturedTypeMarker type) {
        return TypeSystemOps.captureStatus(type);
    }

    @Override
    public Adapter adapt(DefaultAdapter adapter) {
        return adapter;
    }

    /**
     * When asSimpleType gives null the answer is false; otherwise it depends on whether the simple
     * type is a definitely-not-null type.
     */
    @Override
    public boolean isDefinitelyNotNullType(TypeMarker type) {
        SimpleType simple = TypeSystemOps.asSimpleType(type);
        return (simple != null ? TypeSystemOps.asDefinitelyNotNull(simple) : null) != null;
    }

    @Override
    public boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second) {
        return TypeSystemOps.identicalArguments(first, second);
    }

    @Override
    public SimpleType asSimpleKotlinType(AbstractType type) {
        return TypeSystemOps.asSimpleType(type);
    }

    @Override
    public boolean isDefinitelyNotNull(SimpleTypeMarker type) {
        return TypeSystemOps.asDefinitelyNotNull(type) != null;
    }

    @Override
    public boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second) {
        return TypeSystemOps.areEqualConstructors(first, second);
    }

    @Override
    public Collection getSupertypes(ClassDescriptor descriptor) {
        return EmptyItems.INSTANCE;
    }

    /**
     * Checks for a captured type after unwrapping any definitely-not-null wrapper; when
     * asSimpleType gives null the answer is false.
     */
    @Override
    public boolean isCapturedType(SimpleTypeMarker type) {
        SimpleType simple = TypeSystemOps.asSimpleType(type);
        return (simple != null ? TypeSystemOps.asCapturedType(this, originalIfDefinitelyNotNull(simple)) : null) != null;
    }

    /**
     * Kind 26 builds one PreferenceValue per entry, choosing the field by the value's Java type. A
     * value of any other type aborts with an illegal-argument error before anything is written. A
     * null value matches no branch, and its getClass call throws a NullPointerException.
     */
    @Override
    public Unit encode(Object data, OutputSink sink) throws IOException {
        switch (this.kind) {
            case 26:
                Map<PrefKey, Object> store = ((PreferenceStore) data).asMap();

                MessageBuilder oldBuilder = PreferenceMap.newBuilder();
                for (Map.Entry<PrefKey, Object> entry : store.entrySet()) {
                    PrefKey key = entry.getKey();
                    Object value = entry.getValue();
                    String name = key.name;
                    PreferenceValue v;
                    // Boxed types are matched exactly, so an Integer is stored as an integer even
                    // though it would fit a long, and a Short or Byte matches no branch and is
                    // rejected.
                    if (value instanceof Boolean) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        boolean boolValue = (Boolean) value;
                        newBuilder.ensureMutable();
                        PreferenceValue.setBoolean((PreferenceValue) newBuilder.instance, boolValue);
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof Float) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        float floatValue = (Float) value;
                        newBuilder.ensureMutable();
                        PreferenceValue.setFloat((PreferenceValue) newBuilder.instance, floatValue);
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof Double) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        double doubleValue = (Double) value;
                        newBuilder.ensureMutable();
                        PreferenceValue.setDouble((PreferenceValue) newBuilder.instance, doubleValue);
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof Integer) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        int intValue = (Integer) value;
                        newBuilder.ensureMutable();
                        PreferenceValue.setInteger((PreferenceValue) newBuilder.instance, intValue);
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof Long) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        long longValue = (Long) value;
                        newBuilder.ensureMutable();
                        PreferenceValue.setLong((PreferenceValue) newBuilder.instance, longValue);
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof String) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        String stringValue = (String) value;
                        newBuilder.ensureMutable();
                        PreferenceValue.setString((PreferenceValue) newBuilder.instance, stringValue);
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof Set) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        // The nested string-set message is filled and built first, then set on the
                        // outer value.
                        MessageBuilder newBindableBuilder = StringSetValue.newBuilder();
                        Set<String> stringSet = (Set<String>) value;
                        newBindableBuilder.ensureMutable();
                        StringSetValue.addAll((StringSetValue) newBindableBuilder.instance, stringSet);
                        newBuilder.ensureMutable();
                        PreferenceValue.setStringSet((PreferenceValue) newBuilder.instance, (StringSetValue) newBindableBuilder.build());
                        v = (PreferenceValue) newBuilder.build();
                    } else if (value instanceof byte[]) {
                        MessageBuilder newBuilder = PreferenceValue.newBuilder();
                        byte[] bytesValue = (byte[]) value;
                        LiteralByteSequence byteString = ByteSequence.copyFrom(bytesValue, 0, bytesValue.length);
                        newBuilder.ensureMutable();
                        PreferenceValue.setBytes((PreferenceValue) newBuilder.instance, byteString);
                        v = (PreferenceValue) newBuilder.build();
                    } else {
                        Errors.illegalArgument("PreferencesSerializer does not support type: " + value.getClass().getName());
                        return null;
                    }
                    oldBuilder.ensureMutable();
                    // Entries are put by key name, so if two keys share a name, only the last
                    // value is kept.
                    PreferenceMap.mutablePreferences((PreferenceMap) oldBuilder.instance).put(name, v);
                }
                ProtoMessage message = (PreferenceMap) oldBuilder.build();
                int serializedSize = message.getSerializedSize(null);
                Logger logger = CodedOutput.LOGGER;
                // The output buffer never grows beyond 4096 bytes.
                int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
                CodedOutput output = new CodedOutput(sink, bufferSize);
                message.writeTo(output);
                // Bytes still held in the buffer reach the sink only through this flush; the sink
                // itself is not closed here.
                if (output.position > 0) {
                    output.flush();
                }
                return Unit.INSTANCE;
            default:
                // Serialises the SessionConfig to JSON in TextCharsets.DEFAULT and writes it in
                // one call. The sink's stream must be a FileOutputStream or the cast fails, and
                // the stream is not flushed or closed here.
                SessionConfig settings = (SessionConfig) data;

                byte[] array = JsonFormat.DEFAULT.encodeToString(SessionConfig.Companion.serializer(), settings).getBytes(TextCharsets.DEFAULT);
                array.getClass();
                FileOutputStream fos = (FileOutputStream) sink.stream;
                fos.write(array);
                return Unit.INSTANCE;
        }
    }

    /**
     * Uses getDeclaredMethod, which finds non-public methods but not inherited ones, so each class
     * in the chain is tried in turn. Each miss is logged together with the holder. The search ends
     * with null once getSuperclass returns null past Object, or at once if the class passed in is
     * null.
     */
    public Method findAttachBaseContextMethod(Class loadedApkClass, Class... parameterTypes) {
        LoadedApkClassHolder holder = new LoadedApkClassHolder(0);
        holder.value = loadedApkClass;
        // Walks up the class hierarchy until a declaring class is found.
        while (holder.value != null) {
            try {
                return ((Class<?>) holder.value).getDeclaredMethod("attachBaseContext", parameterTypes);
            } catch (Exception e) {
                ErrorReporter.log(this, LogLevel.D, null, false, new ClassLookupMessage(3, holder), 6);
                holder.value = ((Class<?>) holder.value).getSuperclass();
            }
        }
        // Reached only when no class in the chain declares the method.
        ErrorReporter.log(this, LogLevel.D, null, false, new ReportMessage(7), 6);
        return null;
    }

    @Override
    public Collection getFunctionNames(ClassDescriptor descriptor) {
        return EmptyItems.INSTANCE;
    }

    @Override
    public boolean isStarProjection(TypeArgumentMarker argument) {
        return TypeSystemOps.isStarProjection(argument);
    }

    /**
     * Fetches the executor registered under the Background-qualified Executor key and wraps it as
     * a dispatcher; a component of another type fails the cast.
     */
    @Override
    public Object create(ComponentLookup container) {
        Object executor = container.get(new QualifiedKey(Background.class, Executor.class));
        return ExecutorDispatchers.from((Executor) executor);
    }

    @Override
    public FlexibleType asFlexibleType(TypeMarker type) {
        return TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public UnwrappedType argumentType(TypeArgumentMarker argument) {
        return TypeSystemOps.argumentType(this, argument);
    }

    /**
     * Uses the simple type when there is one, otherwise the lower bound of a flexible type, so
     * A..B? resolves to A's constructor.
     */
    @Override
    public TypeConstructor typeConstructorOf(TypeMarker type) {
        SimpleType simple = TypeSystemOps.asSimpleType(type);
        return TypeSystemOps.typeConstructor(simple == null ? lowerBoundIfFlexible(type) : simple);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime check happens and the original throwable
        // propagates as is. The RuntimeException return type is never produced; it only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
