/*
 * Gathers unrelated helpers behind one int type tag. Static routines list the app's running
 * processes, prepare a parent directory, build a DataStore and unwrap type aliases. Instance
 * methods read JSON colors, compute the visible display rectangle, compare types for equivalence,
 * pick media metadata decoders and convert values for the React bridge. The tag chosen at
 * construction drives only convert and getReturnType, which must stay in step so each tag's value
 * matches its declared return kind. getCurrentProcessInfo builds on getSameUidProcesses,
 * isEquivalentType and isEquivalentIndexedType recurse into each other through owners, and the
 * only shared state is a lazily built static error logger.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function2;

public final class ValueType implements DisplayRectProvider, HierarchyResolver, ValueConverter, ValueSerializer, VisibilityInferrer, LoggerProvider, ColorReader, ConfigProvider, ReturnTypeProvider, Lockable, ValueUnwrapper {
    public static final EmptyCollection EMPTY_COLLECTION = new EmptyCollection();
    /**
     * One shared instance per tag; convert and getReturnType give tags 12 to 16 their own
     * handling, treat 11 as a Uri and treat any other tag as a URL string.
     */
    public static final ValueType TYPE_2 = new ValueType(2);
    public static final ValueType TYPE_3 = new ValueType(3);

    public static final ValueType TYPE_4 = new ValueType(4);
    public static final ValueType TYPE_5 = new ValueType(5);

    public static final ValueType TYPE_6 = new ValueType(6);
    public static final ValueType TYPE_7 = new ValueType(7);
    public static final ValueType TYPE_8 = new ValueType(8);






    public static final ValueType TYPE_10 = new ValueType(10);
    public static final ValueType TYPE_11 = new ValueType(11);
    public static final ValueType TYPE_12 = new ValueType(12);
    public static final ValueType TYPE_13 = new ValueType(13);
    public static final ValueType TYPE_14 = new ValueType(14);
    public static final ValueType TYPE_15 = new ValueType(15);
    public static final ValueType TYPE_16 = new ValueType(16);
    public static final ValueType TYPE_17 = new ValueType(17);
    public static final ValueType TYPE_18 = new ValueType(18);
    public static final ValueType TYPE_19 = new ValueType(19);
    public static final ValueType TYPE_20 = new ValueType(20);
    public static final ValueType TYPE_21 = new ValueType(21);
    public static final ValueType TYPE_22 = new ValueType(22);
    public static final ValueType TYPE_23 = new ValueType(23);
    public static final ValueType TYPE_24 = new ValueType(24);
    public static final ValueType TYPE_25 = new ValueType(25);
    public static final ValueType TYPE_26 = new ValueType(26);
    public static final ValueType TYPE_27 = new ValueType(27);
    public static final ValueType TYPE_28 = new ValueType(28);
    public static final ValueType TYPE_29 = new ValueType(29);
    /**
     * Fixed at construction and read only by the switches in convert and getReturnType.
     */
    public final int type;

    public ValueType(int type) {
        this.type = type;
    }

    /**
     * Builds the same kind of DataStoreImpl either way; only the FileStorage's second argument
     * depends on whether the native library loads.
     */
    public static DataStoreImpl createDataStore(StorageConfig storageConfig, Serializer serializer, ScopeProvider corruptionHandler, Supplier2 migrations) {
        NoAnnotations emptyList = NoAnnotations.EMPTY;
        try {
            // A load failure of either caught kind switches to the canonical path mapper instead
            // of propagating.
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            FileStorage coordinatorProducer = new FileStorage(storageConfig, ModuleInitializer.canonicalPathMapper, migrations);
            // Both branches register a single DefaultMigration built from the empty annotation
            // list.
            return new DataStoreImpl(coordinatorProducer, BaseMessage.listOf(new DefaultMigration(emptyList, null, 2)), serializer, corruptionHandler);
        }
        return new DataStoreImpl(new FileStorage(storageConfig, new DispatchLambda(6, corruptionHandler), migrations), BaseMessage.listOf(new DefaultMigration(emptyList, null, 2)), serializer, corruptionHandler);
    }

    /**
     * Returns one ProcessInfo per running process that shares this app's uid, marking those named
     * like the application's process. The list is empty when the activity service is unavailable,
     * and the result is null as soon as any matching process has no name.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        // Throws NullPointerException for a null context.
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String defaultProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A missing service, or one of another type, yields null here rather than a
        // ClassCastException.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List processes = null;
        if (activityManager != null) {
            processes = activityManager.getRunningAppProcesses();
        }
        // getRunningAppProcesses can itself return null, so both null cases become the empty list.
        if (processes == null) {
            processes = NoAnnotations.EMPTY;
        }

        List allProcesses = Joiner.copyList(processes);
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) allProcesses).iterator();

        while (it.hasNext()) {
            Object element = it.next();
            ActivityManager.RunningAppProcessInfo procInfoRaw = (ActivityManager.RunningAppProcessInfo) element;
            // Filtering by uid happens before mapping, so processes with other uids never reach
            // the name check.
            if (procInfoRaw.uid == uid) arrayList.add(element);
        }

        ArrayList mappedList = new ArrayList(Capacity.sizeFor(arrayList, 10));

        Iterator mappedIt = arrayList.iterator();
        while (mappedIt.hasNext()) {
            ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo) mappedIt.next();

            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String processName = procInfo.processName;
            // A single unnamed process aborts the whole call with null after logging, rather than
            // being skipped.
            if (processName == null) {
                CastErrorReporter.log("Null processName");
                return null;
            }

            builder.processName = processName;
            builder.pid = procInfo.pid;
            // Each field assignment is followed by its setMask bit: 1 for pid, 2 for importance
            // and 4 for defaultProcess, so all three bits are set before build().
            byte setMask = (byte) (builder.setMask | 1);
            builder.importance = procInfo.importance;
            builder.setMask = (byte) (setMask | 2);
            // True only when the name equals the application's own processName.
            builder.defaultProcess = ObjectUtils.areEqual(processName, defaultProcessName);
            builder.setMask |= 4;

            mappedList.add(builder.build());
        }

        return mappedList;
    }

    /**
     * Makes sure the file's parent directory exists, first removing a plain file named
     * firebaseSessions that sits where that directory should be; a file with no parent is left
     * alone.
     */
    public static void ensureParentDirectory(File file) {
        File parentDir = file.getParentFile();
        if (parentDir == null) return;
        // Only a non-directory with that exact name is deleted; any other non-directory stays and
        // is handled by the creation step.
        if (parentDir.exists() && !parentDir.isDirectory() && ObjectUtils.areEqual(parentDir.getName(), "firebaseSessions")) {
            boolean deleted = parentDir.delete();
            // If the conflicting file can't be removed, the method warns and returns without
            // trying to create the directory.
            if (!deleted) {
                String message = FileMessages.describe(parentDir, "Failed to delete conflicting file: ");
                CastErrorReporter.warn(message);
                return;
            }
        }

        if (!parentDir.isDirectory()) {
            // From API 26 the NIO path is used, and any failure leaves as an IOException naming
            // the directory; older releases only log a warning.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    Path nioPath = parentDir.toPath();
                    NioFiles.createDirectory(nioPath, new FileAttribute[0]);
                } catch (Exception e) {
                    // sneakyThrow never returns; the throw keyword only tells the compiler that
                    // this branch ends.
                    throw sneakyThrow(new IOException(FileMessages.describe(parentDir, "Failed to create directory: "), e));
                }
            } else {
                boolean created = parentDir.mkdirs();
                // mkdirs also returns false when the directory already exists, for example after a
                // concurrent creation, so isDirectory is checked again before warning.
                if (!created && !parentDir.isDirectory()) {
                    String message = FileMessages.describe(parentDir, "Failed to create directory: ");
                    CastErrorReporter.warn(message);
                }
            }

        }
    }

    /**
     * Follows aliases of kind 2 to their first element until a non-alias or another kind is
     * reached, then returns that type's root. The result is null when such an alias has no first
     * element, and type must not be null because getRoot is called on it.
     */
    public static RootType unwrapRootType(TypeRef type) {
        TypeRef testType = type;

        while (testType instanceof TypeAlias) {
            if (((TypeAlias) testType).getKind() != 2) {
                break;
            }

            Collection elements = ((TypeAlias) testType).getElements();
            // Throws NullPointerException if the alias hands back a null collection.
            elements.getClass();
            testType = (TypeRef) Joiner.firstElement(elements);
            if (testType == null) {
                return null;
            }
        }

        return testType.getRoot();
    }

    /**
     * Reads three or four numbers, optionally wrapped in an array, and packs them into an ARGB
     * int.
     */
    @Override
    public Object readColor(JsonScanner reader, float v) {
        int token = reader.peek();
        // When peek returns 1 the components are read between beginArray and endArray; otherwise
        // they are read in place.
        boolean wrapIntoArray = token == 1;
        if (wrapIntoArray) {
            reader.beginArray();
        }

        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = 1.0D;
        // A fourth number is read as alpha only when peek returns 7; otherwise alpha keeps its
        // default of 1.0.
        if (reader.peek() == 7) {
            alpha = reader.nextDouble();
        }

        if (wrapIntoArray) {
            reader.endArray();
        }

        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0D && green <= 1.0D && blue <= 1.0D) {
            // For [1, 0.5, 0] every channel is at most 1, so red becomes 255, green 127.5 and blue
            // 0, and the default alpha 1.0 becomes 255; any channel above 1 leaves all of them
            // unscaled.
            red *= 255.0D;
            green *= 255.0D;
            blue *= 255.0D;
            if (alpha <= 1.0D) {
                alpha *= 255.0D;
            }
        }

        // The int casts truncate toward zero, so 127.5 becomes 127.
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * The argument must be a TypeAlias, and the elements come from its base rather than from the
     * alias itself.
     */
    @Override
    public Iterable iterate(Object o) {
        TypeAlias alias = (TypeAlias) o;
        return alias.getBase().getElements();
    }

    /**
     * Computes the window bounds from the hidden windowConfiguration. It then widens edges that
     * end exactly at the navigation bar or at the display cutout's safe insets, so the rectangle
     * reaches the physical screen edge.
     */
    @Override
    public Rect getDisplayRect(Activity activity) {
        DisplayHelper helper = DisplayRectProvider.HELPER;

        Rect rect = new Rect();
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            // Multi-window mode reads getBounds and full-screen mode reads getAppBounds, both
            // through reflection on non-public members.
            Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
            windowConfigurationField.setAccessible(true);
            Object windowConfigurationInstance = windowConfigurationField.get(configuration);
            if (activity.isInMultiWindowMode()) {
                Method getBounds = windowConfigurationInstance.getClass().getDeclaredMethod("getBounds");
                Object bounds = getBounds.invoke(windowConfigurationInstance);
                // getClass() acts as a null check: a null result throws NullPointerException,
                // which the catch rethrows because it is not one of the listed reflective
                // exceptions.
                bounds.getClass();
                rect.set((Rect) bounds);
            } else {
                Method getAppBounds = windowConfigurationInstance.getClass().getDeclaredMethod("getAppBounds");
                Object appBounds = getAppBounds.invoke(windowConfigurationInstance);
                appBounds.getClass();
                rect.set((Rect) appBounds);
            }
        } catch (Exception e) {
            // Only these four reflective failures fall back to the default display's size after
            // logging; any other exception is rethrown unchanged.
            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                throw sneakyThrow(e);
            }

            helper.getClass();
            Log.w(DisplayHelper.TAG, e);
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            defaultDisplay.getRectSize(rect);
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        if (!activity.isInMultiWindowMode()) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // A missing dimen resource gives id 0, which makes the bar height 0.
            int navigationBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
            // The bar is added to whichever edge it borders. With a 2400-pixel-tall screen, bottom
            // 2274 and a 126-pixel bar, bottom becomes 2400; the right edge is tried next, and a
            // left edge equal to the bar height resets left to 0.
            if (rect.bottom + navigationBarHeight == realSize.y) {
                rect.bottom += navigationBarHeight;
            } else if (rect.right + navigationBarHeight == realSize.x) {
                rect.right += navigationBarHeight;
            } else if (rect.left == navigationBarHeight) {
                rect.left = 0;
            }
        }

        // Cutout correction runs only when the rectangle is still smaller than the real size and
        // the window isn't in multi-window mode.
        if ((rect.width() < realSize.x || rect.height() < realSize.y) && !activity.isInMultiWindowMode()) {
            DisplayCutout cutout = null;

            try {
                // The cutout is read from a hidden DisplayInfo filled by Display.getDisplayInfo;
                // any listed reflective failure leaves cutout null and skips the correction.
                Class displayInfoClass = Class.forName("android.view.DisplayInfo");
                Constructor displayInfoConstructor = displayInfoClass.getConstructor();
                displayInfoConstructor.setAccessible(true);
                Object displayInfo = displayInfoConstructor.newInstance();
                Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                getDisplayInfo.setAccessible(true);
                getDisplayInfo.invoke(display, displayInfo);
                Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                displayCutoutField.setAccessible(true);
                Object fieldValue = displayCutoutField.get(displayInfo);
                if (fieldValue instanceof DisplayCutout) {
                    cutout = (DisplayCutout) fieldValue;
                }
            } catch (Exception e) {
                if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                    throw sneakyThrow(e);
                }

                helper.getClass();
                Log.w(DisplayHelper.TAG, e);
            }

            if (cutout != null) {
                // Each edge whose gap equals the matching safe inset is pushed to the screen edge:
                // top 80 with safeInsetTop 80 becomes 0, and a right edge 80 short of realSize.x
                // with safeInsetRight 80 grows by 80.
                if (rect.left == cutout.getSafeInsetLeft()) {
                    rect.left = 0;
                }

                if (realSize.x - rect.right == cutout.getSafeInsetRight()) {
                    rect.right += cutout.getSafeInsetRight();
                }

                if (rect.top == cutout.getSafeInsetTop()) {
                    rect.top = 0;
                }

                if (realSize.y - rect.bottom == cutout.getSafeInsetBottom()) {
                    rect.bottom += cutout.getSafeInsetBottom();
                }
            }
        }

        return rect;
    }

    /**
     * Accepts every class; only a null ec fails, through the getClass() null check.
     */
    @Override
    public boolean accept(ClassRef ec, Flags oj) {
        ec.getClass();
        return true;
    }

    @Override
    public Object toValue(Object o) {
        // Only a cast: a non-BoxedValue argument throws ClassCastException, and null passes
        // through.
        return (BoxedValue) o;
    }

    /**
     * Lazily creates one ErrorLoggerImpl over a java.util.logging Logger and keeps it in the
     * static field shared by all instances.
     */
    @Override
    public ErrorLogger getConfig() {
        if (ValueType.errorLogger == null) {
            Logger logger = Logger.getLogger("net.htmlparser.jericho");
            ValueType.errorLogger = new ErrorLoggerImpl(17, logger);
        }

        return ValueType.errorLogger;
    }

    /**
     * Never returns normally; callers get an IllegalStateException naming the class and its
     * unresolved entries.
     */
    @Override
    public void reportUnresolved(ClassRef ec, ArrayList unresolved) {
        throw new IllegalStateException("Incomplete hierarchy for class " + ec.getName() + ", unresolved classes " + unresolved);
    }

    /**
     * Written only by getConfig; volatile, so a logger stored by one thread is seen by others.
     */
    public static volatile ErrorLoggerImpl errorLogger;

    /**
     * Decides equivalence by the kinds of both arguments. Classes compare by qualified name,
     * indexed elements go through isEquivalentIndexedType, value references compare their held
     * values, other non-type pairs use plain equality, and type references compare by name,
     * modifiers, owners and mutual subtyping.
     */
    public boolean isEquivalentType(Owner t0, Owner t1, boolean reverse) {
        if (t0 instanceof ClassRef && t1 instanceof ClassRef) {
            ClassRef firstClass = (ClassRef) t0;
            ClassRef secondClass = (ClassRef) t1;
            return ObjectUtils.areEqual(firstClass.getQualifiedName(), secondClass.getQualifiedName());
        } else if (t0 instanceof IndexedElement && t1 instanceof IndexedElement) {
            return this.isEquivalentIndexedType((IndexedElement) t0, (IndexedElement) t1, reverse, Defaults.EQUALITY);
        } else if (!(t0 instanceof TypeRef) || !(t1 instanceof TypeRef)) {
            // A ValueRef paired with a non-ValueRef falls through to ObjectUtils.areEqual on the
            // objects themselves.
            return t0 instanceof ValueRef && t1 instanceof ValueRef ? ObjectUtils.areEqual(((ValueHolder) t0).value, ((ValueHolder) t1).value) : ObjectUtils.areEqual(t0, t1);
        } else {
            if (t0.equals(t1)) {
                return true;
            } else if (ObjectUtils.areEqual(((TypeRef) t0).getName(), ((TypeRef) t1).getName()) && (!(t0 instanceof ConcreteType) || !(t1 instanceof ConcreteType) || ((ConcreteType) t0).getModifiers() == ((ConcreteType) t1).getModifiers()) && (!ObjectUtils.areEqual(((TypeRef) t0).getOwner(), ((TypeRef) t1).getOwner()) || reverse && ObjectUtils.areEqual(unwrapRootType((TypeRef) t0), unwrapRootType((TypeRef) t1))) && !Types.isUnresolved((TypeRef) t0) && !Types.isUnresolved((TypeRef) t1)) {
                Owner taOwner = ((TypeRef) t0).getOwner();
                Owner tbOwner = ((TypeRef) t1).getOwner();
                boolean ownersEquivalent;
                // Owners are compared recursively unless either one is a TypeAlias, in which case
                // the pair is never equivalent.
                if (!(taOwner instanceof TypeAlias) && !(tbOwner instanceof TypeAlias)) {
                    ownersEquivalent = this.isEquivalentType(taOwner, tbOwner, reverse);
                } else {
                    ownersEquivalent = false;
                }

                if (!ownersEquivalent) {
                    return false;
                } else {
                    // Both types must be subtypes of each other
                    ServiceHolder comparison = new ServiceHolder(4, (TypeRef) t0, (TypeRef) t1, reverse);
                    TypeComparer comparer = new TypeComparer(comparison);
                    // The first comparison must give 1 before the reverse direction is tried, and
                    // that second result then decides.
                    if (comparer.compare((TypeRef) t0, (TypeRef) t1, null, true).getResult() != 1) {
                        return false;
                    } else {
                        return comparer.compare((TypeRef) t1, (TypeRef) t0, null, true).getResult() == 1;
                    }
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Never returns: a null alias fails the getClass() null check, and any other alias throws
     * IllegalStateException.
     */
    @Override
    public void inferVisibility(TypeAlias ie) {
        ie.getClass();
        throw new IllegalStateException("Cannot infer visibility for " + ie);
    }

    /**
     * Does nothing, like unlock.
     */
    @Override
    public void lock() {
    }

    /**
     * Two indexed elements match when they are equal, or when they sit at the same index under
     * different but equivalent owners. Alias owners are judged by the supplied function and other
     * owners by isEquivalentType. Equal owners with unequal elements give false.
     */
    public boolean isEquivalentIndexedType(IndexedElement ta, IndexedElement tb, boolean reverse, Function2 equivalent) {
        ta.getClass();
        tb.getClass();
        if (ta.equals(tb)) {
            return true;
        } else if (!ObjectUtils.areEqual(ta.getOwner(), tb.getOwner())) {
            Owner taOwner = ta.getOwner();
            Owner tbOwner = tb.getOwner();
            boolean ownersEquivalent;
            if (!(taOwner instanceof TypeAlias) && !(tbOwner instanceof TypeAlias)) {
                ownersEquivalent = this.isEquivalentType(taOwner, tbOwner, reverse);
            } else {
                ownersEquivalent = (Boolean) equivalent.invoke(taOwner, tbOwner);
            }

            if (ownersEquivalent) {
                if (ta.getIndex() == tb.getIndex()) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public void unlock() {
    }

    /**
     * Looks up the Executor bound under ExecutorQualifier and wraps it with
     * ExtractorFactory.fromExecutor; a null lookup result throws NullPointerException at the
     * getClass() check.
     */
    @Override
    public Object provideExecutor(ImageDownloadConfig depGraph) {
        Object executorInstance = depGraph.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        executorInstance.getClass();
        Executor executor = (Executor) executorInstance;
        return ExtractorFactory.fromExecutor(executor);
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so the two lists must change
     * together; a null mimeType gives false.
     */
    public boolean isMetadataMimeType(MediaFormat format) {
        String mimeType = format.mimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public Object convert(Object currentValue) {
        switch (this.type) {
            // Tag 11 converts a Uri to its string form, and a null input stays null in every
            // branch.
            case 11: {
                Uri uri = (Uri) currentValue;
                return uri != null ? uri.toString() : null;
            }
            case 12: {
                // Each array is copied element by element into a new bridge array, so an empty
                // input yields an empty WritableArray, not null.
                boolean[] values = (boolean[]) currentValue;
                WritableArray value = null;
                if (values != null) {
                    WritableArray array = Arguments.createArray();
                    value = array;
                    int i = 0;
                    int l = values.length;
                    while (i < l) {
                        boolean current = values[i];
                        array.pushBoolean(current);
                        ++i;
                    }
                }
                return value;
            }
            case 13: {
                double[] values = (double[]) currentValue;
                WritableArray value = null;
                if (values != null) {
                    WritableArray array = Arguments.createArray();
                    value = array;
                    int i = 0;
                    int l = values.length;
                    while (i < l) {
                        double current = values[i];
                        array.pushDouble(current);
                        ++i;
                    }
                }
                return value;
            }
            case 14: {
                float[] values = (float[]) currentValue;
                WritableArray value = null;
                if (values != null) {
                    WritableArray array = Arguments.createArray();
                    value = array;
                    int i = 0;
                    int l = values.length;
                    while (i < l) {
                        // Floats are widened to double because the bridge array is filled with
                        // pushDouble.
                        float v = values[i];
                        array.pushDouble(v);
                        ++i;
                    }
                }
                return value;
            }
            case 15: {
                Long longValue = (Long) currentValue;
                // Longs become doubles, which are exact only up to 2^53 in magnitude.
                return longValue != null ? Double.valueOf(longValue.longValue()) : null;
            }
            case 16:
                // Tag 16 passes the value through untouched, matching the UNKNOWN return kind.
                return currentValue;
            default: {
                // Any other tag expects a URL; a value of another type throws ClassCastException.
                URL url = (URL) currentValue;
                return url != null ? url.toString() : null;
            }
        }
    }

    @Override
    public ReturnKind getReturnType() {
        // Mirrors convert: STRING covers both tag 11 and the URL default, and each array tag maps
        // to its array kind.
        ReturnKind kind = ReturnKind.STRING;
        switch (this.type) {
            case 12:
                kind = ReturnKind.BOOLEAN_ARRAY;
                break;
            case 13:
                kind = ReturnKind.DOUBLE_ARRAY;
                break;
            case 14:
                kind = ReturnKind.FLOAT_ARRAY;
                break;
            case 15:
                kind = ReturnKind.LONG;
                break;
            case 16:
                kind = ReturnKind.UNKNOWN;
                break;
        }

        return kind;
    }

    /**
     * Picks a decoder by MIME type; emsg and DVB AIT share TaggedMetadataDecoder, with arguments 1
     * and 0.
     */
    public final MetadataDecoder createDecoder(MediaFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new TaggedMetadataDecoder(1);
                case "application/x-scte35":
                    return new Scte35Decoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new TaggedMetadataDecoder(0);
            }
        }

        // An unknown or null MIME type is reported through CastErrorReporter.fail, and if that
        // call returns, the caller receives null.
        String msg = Strings.concat("Attempted to create decoder for unsupported MIME type: ", mimeType);
        CastErrorReporter.fail(msg);
        return null;
    }

    /**
     * Returns this process's entry from getSameUidProcesses, matched by pid. Otherwise it builds
     * one from the platform's own process name, with importance 0 and defaultProcess false.
     */
    public ProcessInfo getCurrentProcessInfo(Context context) {
        context.getClass();
        int pid = android.os.Process.myPid();
        ArrayList procInfoList = getSameUidProcesses(context);
        Object myProcInfo = null;
        Iterator iterator = procInfoList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ProcessInfo it = (ProcessInfo) element;
            // The ProcessInfo is cast to ProcessInfoValue to read its pid.
            if (((ProcessInfoValue) it).pid == pid) {
                myProcInfo = element;
                break;
            }
        }

        ProcessInfo currentInfo = (ProcessInfo) myProcInfo;
        if (currentInfo == null) {
            String processName;
            // Above API 33 Process.myProcessName is used; APIs 28 to 33 use
            // Application.getProcessName with null mapped to an empty string, and older releases
            // always get an empty name.
            if (Build.VERSION.SDK_INT > 33) {
                processName = android.os.Process.myProcessName();
                processName.getClass();
            } else if (Build.VERSION.SDK_INT >= 28) {
                String name = Application.getProcessName();
                if (name == null) {
                    processName = "";
                } else {
                    processName = name;
                }
            } else {
                processName = "";
            }

            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            builder.processName = processName;
            builder.pid = pid;
            byte setMask = (byte) (builder.setMask | 1);
            builder.importance = 0;
            builder.defaultProcess = false;
            // All three setMask bits are set in one step, the same bits getSameUidProcesses sets
            // one by one.
            builder.setMask = (byte) ((byte) (setMask | 2) | 4);
            return builder.build();
        }

        return currentInfo;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is; callers write throw
        // sneakyThrow(...) only so the compiler knows the branch ends, since no value is ever
        // returned.
        throw (T) thrown;
    }

}
