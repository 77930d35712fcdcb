/*
 * Collects static helpers that callers use independently: lenient "%s" formatting, Android
 * compatibility shims for permissions, broadcast receivers and themed color state lists, building
 * static or variable-weight Font objects, and pushing an integer level through a tree of shape
 * nodes. setRecursiveLevel relies on hasAnyAnimationData and applyLevel, and applyLevel rewrites
 * each property through withLevel. buildFontFace delegates its variable instances to
 * createVariableFont, and registerReceiverCompat falls back on getDynamicReceiverPermission on old
 * releases. The shared state these methods use is the lazily built reflectionHelper and the
 * external ColorStateListCache, whose map is read and written here only while holding its lock.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.fonts.Font;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.PixelUtil;

import expo.modules.font.FontFaceRecord;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CompatUtils {

    public static final Object LOCK = new Object();
    public static final Sentinel SHARED_INSTANCE = new Sentinel();
    /**
     * Framework attribute ids grouped by vector drawable element: root, group, path, clip path,
     * icon and animated vector target.
     */
    public static final int[] VECTOR_ATTRS = {
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
    };
    public static final int[] GROUP_ATTRS = {
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
            android.R.attr.translateX, android.R.attr.translateY
    };
    public static final int[] PATH_ATTRS = {
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
    };
    public static final int[] CLIP_PATH_ATTRS = {
            android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType
    };
    public static final int[] ICON_ATTRS = {android.R.attr.drawable};
    public static final int[] ANIMATED_VECTOR_ATTRS = {android.R.attr.name, android.R.attr.animation};
    public static String cachedString;
    public static Handler mainHandler;
    public static Holder holder;
    public static PowerManager.WakeLock wakeLock;
    public static ReflectionHelper reflectionHelper;

    /**
     * Replaces each "%s" in order with safeToString of the next argument and recognizes no other
     * format specifier. Unused placeholders stay literal and surplus arguments are appended in
     * brackets: format("x%s", 1, 2) gives "x1 [2]", while format("a%sb%s", 1) gives "a1b%s".
     */
    public static String format(String str, Object... objArr) {
        // The capacity is only a sizing guess of 16 characters per argument plus the template.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i = 0;
        int i2 = 0;
        int length;
        while (true) {
            // length is assigned on every pass before either break, so it is always set when it is
            // read after the loop.
            length = objArr.length;
            if (i >= length) {
                break;
            }
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i2, indexOf);
            sb.append(safeToString(objArr[i]));
            // Skip the two characters of the matched "%s" so the next search starts after it.
            i2 = indexOf + 2;
            i++;
        }
        // Copy the rest of the template, including any "%s" left without an argument.
        sb.append((CharSequence) str, i2, str.length());
        // Arguments beyond the placeholders are not dropped; they follow as " [a, b]".
        if (i < length) {
            String str2 = " [";
            while (i < objArr.length) {
                sb.append(str2);
                sb.append(safeToString(objArr[i]));
                i++;
                str2 = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Never lets a throwing toString escape. A null gives "null", and an exception is logged as a
     * warning and rendered as "<ClassName@hexIdentityHash threw ExceptionClassName>".
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            String obj2 = sb.toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(obj2), e);
            String name2 = e.getClass().getName();
            int length = obj2.length();
            StringBuilder sb2 = new StringBuilder(length + 8 + name2.length() + 1);
            sb2.append("<");
            sb2.append(obj2);
            sb2.append(" threw ");
            sb2.append(name2);
            sb2.append(">");
            return sb2.toString();
        }
    }

    /**
     * Compares the signed byte: the result is true for -64 through 127 and false for -128 through
     * -65, which are unsigned 128 through 191.
     */
    public static boolean isUtf8ContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Renders i2 elements starting at offset i as "[a, b]", and an i2 of 0 gives "[]". An element
     * that is the container object itself is written as "(this Collection)" instead of being
     * appended. Indexes up to i + i2 - 1 must exist; objArr {x, y, z} with i 1 and i2 2 gives "[y,
     * z]".
     */
    public static final String joinArray(Object[] objArr, int i, int i2, Container container) {
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == container) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static void addSuppressedThrowable(Throwable th, Throwable th2) {
        // getClass makes a null argument fail with NullPointerException before anything else runs.
        th.getClass();
        th2.getClass();
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same object is skipped here.
        if (th == th2) {
            return;
        }
        Integer sdkVersion = AndroidVersion.SDK_VERSION;
        // An unknown version (null) is treated like 19 or newer, where addSuppressed can be called
        // directly.
        if (sdkVersion == null || sdkVersion.intValue() >= 19) {
            th.addSuppressed(th2);
            return;
        }
        // Older releases go through the reflected method, and the call is silently skipped if that
        // method is null.
        Method method = ThrowableMethods.addSuppressedMethod;
        if (method != null) {
            try {
                method.invoke(th, th2);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // reflection failures propagate unchanged
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Walks a node tree depth first and applies level i to each shape's fill and stroke states. z
     * records that animation data was already seen; once it is true it is passed unchanged to
     * every descendant, so hasAnyAnimationData is not rerun below that point. A LeafNode ends its
     * branch, and a node that is both shape and group is handled as a shape first, after which its
     * children get the updated z.
     */
    public static final void setRecursiveLevel(Node node, int i, boolean z) {
        if (node instanceof LeafNode) {
            return;
        }
        if (node instanceof ShapeNode) {
            if (!z) {
                ShapeNode shape = (ShapeNode) node;
                // z becomes true only if this shape has some level-bearing property in either of
                // its states.
                z = hasAnyAnimationData(shape);
            }
            ShapeNode shape2 = (ShapeNode) node;
            // This runs before the defaults below, so existing values and DefaultLevelValue
            // placeholders take level i.
            applyLevel(shape2.fillState, i);
            applyLevel(shape2.strokeState, i);
            // A shape with no animation data gets a stroke state created on demand and one new
            // level value, with a flags value chosen by shape kind.
            if (!z) {
                PaintState state = shape2.strokeState;
                if (state == null) {
                    state = new PaintState();
                    shape2.strokeState = state;
                }
                IntLevelValue level = new IntLevelValue(i);
                // The listed shape kinds put the level in fill and ClipShape puts it in lineWidth;
                // any other shape keeps only the stroke state, which may be a new empty one.
                if ((shape2 instanceof RectShape) || (shape2 instanceof CircleShape) || (shape2 instanceof EllipseShape) || (shape2 instanceof RoundRectShape) || (shape2 instanceof ArcShape) || (shape2 instanceof LineMarkup) || (shape2 instanceof PolygonShape) || (shape2 instanceof StarShape)) {
                    state.fill = level;
                    state.flags = 1L;
                } else if (shape2 instanceof ClipShape) {
                    state.lineWidth = level;
                    state.flags = 4096L;
                }
            }
        }
        // Children inherit z, so a shape that had animation data turns off the defaulting for its
        // whole subtree.
        if (node instanceof GroupNode) {
            for (Node child : (List<Node>) ((GroupNode) node).getChildren()) {
                child.getClass();
                setRecursiveLevel(child, i, z);
            }
        }
    }

    /**
     * Uses half-open interval notation: (5, 5) gives "Random range is empty: [5, 5).".
     */
    public static final String randomRangeEmptyMessage(Number number, Number number2) {
        return "Random range is empty: [" + number + ", " + number2 + ").";
    }

    /**
     * Chooses between a static font and variable-weight instances, depending on whether
     * FontVariationReader finds weight axes in the source's buffer. The result pairs the chosen
     * Font with either NoAnnotations.INSTANCE or the list of every instance created.
     */
    public static FontResult buildFontFace(FontFaceRecord fontFaceRecord, FontSource fontSource) throws IOException {
        IntSpan weightRange = null;
        ByteBuffer buffer = fontSource.getBuffer();
        if (buffer != null) {
            weightRange = FontVariationReader.readAxes(buffer);
        }
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        // With no buffer, or no axes read from it, one static font is built from the record's
        // weight and style, and each is applied only when non-null.
        if (weightRange == null) {
            Font.Builder createBuilder = fontSource.createBuilder();
            Number weight = fontFaceRecord.getWeight();
            if (weight != null) {
                FontBuilderCompat.setWeight(createBuilder, weight.intValue());
            }
            String style = fontFaceRecord.getStyle();
            if (style != null) {
                // Italic is 1 only for the exact, case-sensitive string "italic"; any other style
                // gives 0.
                FontBuilderCompat.setItalic(createBuilder, style.equals("italic") ? 1 : 0);
            }
            Font build = createBuilder.build();
            build.getClass();
            return new FontResult(build, noAnnotations);
        }
        // An explicit weight yields one instance: the wght setting comes from computeWeightValue,
        // while the reported weight is the record's own number.
        if (fontFaceRecord.getWeight() != null) {
            return new FontResult(createVariableFont(buffer, ExtractorFactory.computeWeightValue(fontFaceRecord.getWeight(), weightRange), fontFaceRecord.getWeight().intValue(), fontFaceRecord.getStyle()), noAnnotations);
        }
        // Without a weight, one instance is made per axis value, and each reports that same value
        // as its weight.
        Iterable axisValues = FontVariationReader.axisValues(weightRange);
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeHint(axisValues, 10));
        for (Number num : (Iterable<Number>) axisValues) {
            int intValue = num.intValue();
            arrayList.add(createVariableFont(buffer, intValue, intValue, fontFaceRecord.getStyle()));
        }
        // the default font is the instance closest to the regular weight (400)
        Iterator it = arrayList.iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                int abs = Math.abs(((Font) next).getStyle().getWeight() - 400);
                do {
                    Object next2 = it.next();
                    int abs2 = Math.abs(((Font) next2).getStyle().getWeight() - 400);
                    // The strict comparison keeps the earlier font on a tie: weights 300 and 500,
                    // both 100 away from 400, keep 300.
                    if (abs > abs2) {
                        next = next2;
                        abs = abs2;
                    }
                } while (it.hasNext());
            }
        }
        // If no axis values were produced, next is still null and this throws
        // NullPointerException.
        next.getClass();
        Font font = (Font) next;
        return new FontResult(font, arrayList);
    }

    /**
     * Returns 0 for granted and -1 for denied, matching the PackageManager constants. A null
     * permission is reported through CastErrorReporter and yields 0.
     */
    public static int checkPermissionGranted(Context context, String str) {
        if (str == null) {
            CastErrorReporter.reportNullError("permission must be non-null");
            return 0;
        } else if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            return context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid());
        } else {
            // Before API 33 POST_NOTIFICATIONS is not a runtime permission, so whether the app's
            // notifications are enabled decides the answer.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return -1;
            }
            return 0;
        }
    }

    public abstract ResolvedType resolveTypeInfo(TypeNode param1, TypeContext param2);

    /**
     * Integer division truncates the milliseconds toward zero before the fixed offset is added. A
     * Date at epoch millisecond 0 gives 2082844800, and 1999 milliseconds gives 2082844801.
     */
    public static long toSecondsSince1904(Date date) {
        return (date.getTime() / 1000) + 2082844800;
    }

    /**
     * Returns a themed ColorStateList and reuses a cached one, looked up first by the Resources
     * and theme pair and then by resource id. On a miss it inflates the XML itself and caches the
     * result. Color-int values and inflation failures fall through to Resources.getColorStateList,
     * whose result is not cached here.
     */
    public static ColorStateList loadColorStateList(Context context, int i) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesKey key = new ResourcesKey(resources, theme);
        ColorStateList cached = null;
        synchronized (ColorStateListCache.lock) {
            SparseArray entries = (SparseArray) ColorStateListCache.cache.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = (ColorStateListCacheEntry) entries.get(i);
                if (entry != null) {
                    // An entry counts only if the stored configuration still equals the current
                    // one and the stored theme hash matches: 0 for a null theme, otherwise the
                    // theme's hashCode.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.value;
                    } else {
                        // A stale entry is dropped so that a fresh inflation can replace it.
                        entries.remove(i);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        ColorStateList colorStateList = null;
        // The scratch TypedValue held in tempValue is created on first use and then reused.
        TypedValue typedValue = (TypedValue) ColorStateListCache.tempValue.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            ColorStateListCache.tempValue.set(typedValue);
        }
        resources.getValue(i, typedValue, true);
        // Types 28 to 31 are TypedValue's color-int range; those values have no XML to parse and
        // go straight to the framework call.
        if (typedValue.type < 28 || typedValue.type > 31) {
            XmlResourceParser xml = resources.getXml(i);
            try {
                colorStateList = ColorStateListInflater.inflate(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Inflation runs outside the lock; the entry map for the key is created on the first
        // insert.
        if (colorStateList != null) {
            synchronized (ColorStateListCache.lock) {
                WeakHashMap cache = ColorStateListCache.cache;
                SparseArray entries = (SparseArray) cache.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(key, entries);
                }
                entries.append(i, new ColorStateListCacheEntry(colorStateList, key.resources.getConfiguration(), theme));
            }
            return colorStateList;
        }
        ColorStateList colorStateList2 = resources.getColorStateList(i, theme);
        return colorStateList2;
    }

    /**
     * Both arguments must be non-null, but only the thunk is used, and its result is returned as
     * is.
     */
    public static final Object invokeFunction(Thunk thunk, RequestParams requestParams) {
        thunk.getClass();
        requestParams.getClass();
        return thunk.invoke();
    }

    /**
     * A null element yields NaN rather than 0; other values are converted from dp to pixels by
     * PixelUtil.
     */
    public static final float getPixelFromDip(ReadableArray readableArray, int i) {
        if (readableArray.isNull(i)) {
            return Float.NaN;
        }
        return (float) PixelUtil.toPixelFromDIP(readableArray.getDouble(i));
    }

    /**
     * True when either state has any of lineWidth, fill, stroke, trimOffset, opacity or
     * fillOpacity set. False when both states are null or every one of these properties is null.
     */
    public static final boolean hasAnyAnimationData(ShapeNode shape) {
        shape.getClass();
        PaintState strokeState = shape.strokeState;
        boolean z = false;
        if (strokeState == null && shape.fillState == null) {
            return false;
        }
        PaintState strokeState2 = shape.strokeState;
        if (strokeState2 != null) {
            if (!(strokeState2.lineWidth == null && strokeState2.fill == null)) {
                return true;
            }
            LevelValue stroke = strokeState2.stroke;
            if (!(stroke == null && strokeState2.trimOffset == null && strokeState2.opacity == null && strokeState2.fillOpacity == null)) {
                return true;
            }
        }
        PaintState fillState = shape.fillState;
        if (fillState == null) {
            return false;
        }
        if (!(fillState.lineWidth == null && fillState.fill == null && fillState.stroke == null && fillState.trimOffset == null && fillState.opacity == null && fillState.fillOpacity == null)) {
            z = true;
        }
        return z;
    }

    /**
     * Builds the helper on first use and caches it in the static field. All four Class methods are
     * looked up together, so if any one is missing every handle is null, not just the missing one.
     */
    public static ReflectionHelper getReflectionHelper() {
        if (reflectionHelper == null) {
            ReflectionHelper reflectionHelper2;
            try {
                reflectionHelper2 = new ReflectionHelper(Class.class.getMethod("isSealed"), Class.class.getMethod("getPermittedSubclasses"), Class.class.getMethod("isRecord"), Class.class.getMethod("getRecordComponents"));
            } catch (NoSuchMethodException e) {
                reflectionHelper2 = new ReflectionHelper(null, null, null, null);
            }
            reflectionHelper = reflectionHelper2;
        }
        return reflectionHelper;
    }

    /**
     * Builds a variable-font instance from the buffer. i sets the 'wght' axis, giving for example
     * "'wght' 650", while weight is what the Font reports, so the two can differ. Italic follows
     * the same exact-match rule as in buildFontFace.
     */
    public static Font createVariableFont(ByteBuffer byteBuffer, int i, int weight, String style) throws IOException {
        String str = "'wght' " + i;
        Font.Builder createBuilder = FontBuilderFactory.createBuilder(byteBuffer);
        createBuilder.setFontVariationSettings(str);
        createBuilder.setWeight(weight);
        createBuilder.getClass();
        if (style != null) {
            FontBuilderFactory.setItalic(createBuilder, style.equals("italic") ? 1 : 0);
        }
        Font build = createBuilder.build();
        build.getClass();
        return build;
    }

    /**
     * Zero arguments give the shared empty list, one gives a singleton, and more give an
     * unmodifiable view.
     */
    public static List listOf(Object... objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        if (length != 1) {
            // Arrays.asList is backed by the array, so later writes to a caller-supplied array
            // show through this read-only view.
            List asList = Arrays.asList(objArr);
            return Collections.unmodifiableList(asList);
        }
        List singletonList = Collections.singletonList(objArr[0]);
        return singletonList;
    }

    /**
     * Looks for a granted permission named "<package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION",
     * first with the application package name and then, from API 29, with the op package name.
     * Returns the first name whose check returns 0; otherwise it reports the last name tried and
     * returns null.
     */
    public static String getDynamicReceiverPermission(Context context) {
        String concat = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (PascalStrings.checkSelfPermission(context, concat) == 0) {
            return concat;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            concat = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (PascalStrings.checkSelfPermission(context, concat) == 0) {
                return concat;
            }
        }
        Diagnostics.error(EnumUtils.concat("Permission ", concat, " is required by your application to receive broadcasts, please add it to your manifest"));
        return null;
    }

    /**
     * Reads a big-endian int count, then one further int for each step of the span from 1 to that
     * count, and wraps the ints in an IntArrayHolder. A stream that ends early makes readInt throw
     * EOFException.
     */
    public static IntArrayHolder readIntSequence(InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        IntStepSequence range = new IntSpan(1, dataInputStream.readInt(), 1);
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeHint(range, 10));
        Iterator it = range.iterator();
        while (true) {
            IntStepIterator stepIterator = (IntStepIterator) it;
            if (!stepIterator.hasNext) {
                break;
            }
            stepIterator.nextInt();
            arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
        int[] intArray = Joiner.toIntArray(arrayList);
        int[] copyOf = Arrays.copyOf(intArray, intArray.length);
        return new IntArrayHolder(Arrays.copyOf(copyOf, copyOf.length));
    }

    /**
     * Bits 2 and 4 are the two exported choices named in the error messages. Exactly one must be
     * set; otherwise an error is reported and null is returned. From API 26 registration is
     * delegated by version, and older releases do not pass the flags on.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, int i) {
        if ((i & 2) == 0 && (i & 4) == 0) {
            CastErrorReporter.reportError("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
            return null;
        } else if ((i & 2) != 0 && (i & 4) != 0) {
            CastErrorReporter.reportError("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            return null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            return ReceiverCompat.registerForApi33(context, broadcastReceiver, intentFilter, str, i);
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                return ReceiverCompat.registerForApi26(context, broadcastReceiver, intentFilter, str, i);
            }
            // If bit 4 is set and no permission was given, the receiver is guarded by the app's
            // dynamic receiver permission, which is null when none is granted.
            if ((i & 4) == 0 || str != null) {
                return context.registerReceiver(broadcastReceiver, intentFilter, str, null);
            }
            return context.registerReceiver(broadcastReceiver, intentFilter, getDynamicReceiverPermission(context), null);
        }
    }

    /**
     * A DefaultLevelValue is replaced by a new IntLevelValue at level i. Any other IntLevelValue
     * is changed in place, so every holder of that object sees the new level, but the shared ZERO
     * instance is left as it is. Null and other kinds are returned unchanged.
     */
    public static final LevelValue withLevel(LevelValue value, int i) {
        if (value instanceof DefaultLevelValue) {
            return new IntLevelValue(i);
        }
        if ((value instanceof IntLevelValue) && value != IntLevelValue.ZERO) {
            ((IntLevelValue) value).level = i;
        }
        return value;
    }

    public static final void applyLevel(PaintState state, int i) {
        if (state == null) {
            return;
        }
        // Each result is assigned back because a DefaultLevelValue is replaced rather than
        // mutated.
        state.lineWidth = withLevel(state.lineWidth, i);
        state.fill = withLevel(state.fill, i);
        state.stroke = withLevel(state.stroke, i);
        state.opacity = withLevel(state.opacity, i);
        state.fillOpacity = withLevel(state.fillOpacity, i);
        state.trimOffset = withLevel(state.trimOffset, i);
    }

    /**
     * Checks the permission list and requests it from the activity; any null or empty entry is
     * reported and nothing is requested. Before API 33 the positions holding POST_NOTIFICATIONS
     * are collected, and if every entry is one of them the method returns without a request.
     */
    public static void requestPermissionsCompat(Activity activity, String[] strArr, int i) {
        String[] strArr2;
        HashSet<Integer> hashSet = new HashSet<>();
        boolean z = false;
        for (int i2 = 0; i2 < strArr.length; i2++) {
            if (TextUtils.isEmpty(strArr[i2])) {
                CastErrorReporter.reportError(EnumUtils.concatTo(new StringBuilder("Permission request for permissions "), Arrays.toString(strArr), " must not contain null or empty values"));
                return;
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(strArr[i2], "android.permission.POST_NOTIFICATIONS")) {
                hashSet.add(i2);
            }
        }
        int size = hashSet.size();
        if (size > 0) {
            // strArr2 gets room for the uncollected entries: ["android.permission.CAMERA",
            // POST_NOTIFICATIONS] on API 30 gives the set {1} and a one-slot array.
            strArr2 = new String[(strArr.length - size)];
        } else {
            strArr2 = strArr;
        }
        if (size > 0) {
            if (size == strArr.length) {
                return;
            }
            // Copy the uncollected entries in their original order.
            int i3 = 0;
            for (int i4 = 0; i4 < strArr.length; i4++) {
                if (!hashSet.contains(i4)) {
                    strArr2[i3] = strArr[i4];
                    i3++;
                }
            }
        }
        if (activity instanceof FragmentActivity) {
            z = true;
        }
        // FragmentActivity checks the request code before the request is made.
        if (z) {
            ((FragmentActivity) activity).validateRequestPermissionsRequestCode(i);
        }
        activity.requestPermissions(strArr, i);
    }

    /**
     * Sets indexes from i inclusive to i2 exclusive to null, so (arr, 2, 5) clears 2, 3 and 4, and
     * i >= i2 clears nothing.
     */
    public static final void clearRange(Object[] objArr, int i, int i2) {
        objArr.getClass();
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * Before API 33 POST_NOTIFICATIONS never shows a rationale. Only API 31 uses the reflected
     * PackageManager method, and it falls back to the activity's own method if reflection fails;
     * every other level calls the activity directly.
     */
    public static boolean shouldShowRationale(Activity activity, String str) {
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
        if (Build.VERSION.SDK_INT != 31) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
        try {
            return ((Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(activity.getApplication().getPackageManager(), str)).booleanValue();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
    }

    public static String stackTraceToString(Throwable th) {
        th.getClass();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flush so that everything PrintWriter buffered reaches the StringWriter before it is
        // read.
        printWriter.flush();
        String stringWriter2 = stringWriter.toString();
        stringWriter2.getClass();
        return stringWriter2;
    }

    /**
     * Always throws. i is the mask of known bits and i2 the given flags, and each bit set in i2
     * but not in i is named by its position through getName. Known 0b0011 and given 0b0110 leave
     * 0b0100, so the list holds getName(2). With no unknown bits it still throws, with an empty
     * list.
     */
    public static final void throwIfUnknownFlags(int i, int i2, TypeDescriptor typeDescriptor) {
        typeDescriptor.getClass();
        ArrayList arrayList = new ArrayList();
        int i3 = i2 & (~i);
        for (int i4 = 0; i4 < 32; i4++) {
            if ((i3 & 1) != 0) {
                arrayList.add(typeDescriptor.getName(i4));
            }
            i3 >>>= 1;
        }
        throw new UnknownFlagsException(typeDescriptor.getTypeName(), arrayList);
    }

    /**
     * Returns the cached descriptor for the key; on a miss it delegates to DescriptorFactory and
     * stores nothing here.
     */
    public static final CachedDescriptor getCachedDescriptor(TypeKey typeKey) {
        typeKey.getClass();
        CachedDescriptor descriptor = (CachedDescriptor) DescriptorCache.cache.get(typeKey);
        if (descriptor == null) {
            return DescriptorFactory.createDescriptor(typeKey);
        }
        return descriptor;
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site and erased at run time, so the cast never fails and
        // checked exceptions leave without wrapping. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
