/*
 * Static helpers for several unrelated Android features, linked in a few call chains. The two
 * styled-attribute getters run checkMaterialTheme and then checkTextAppearance before reading
 * anything, so a theme problem throws before the caller gets attributes. isAnimatedPng drives
 * readChunk over a chunk stream. emitSegmentsForRange drives emitTimeSegment over cue event times.
 * obtainHandlerEvent fills a pooled event through eventToWritableMap, and setPipAutoEnter goes
 * through setPipParams and isPipSupported. The remaining helpers stand alone, and the only shared
 * state is the static final constants.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.github.penfeizhou.animation.io.Reader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Pair;

import net.ixleria.comic.R;

public abstract class AppUtils {
    public static final CoroutineSymbol completingAlready = new CoroutineSymbol("COMPLETING_ALREADY", 2);
    public static final CoroutineSymbol completingWaitingChildren = new CoroutineSymbol("COMPLETING_WAITING_CHILDREN", 2);
    public static final CoroutineSymbol completingRetry = new CoroutineSymbol("COMPLETING_RETRY", 2);
    public static final CoroutineSymbol tooLateToCancel = new CoroutineSymbol("TOO_LATE_TO_CANCEL", 2);
    public static final CoroutineSymbol sealed = new CoroutineSymbol("SEALED", 2);
    public static final EmptyState falseState = new EmptyState(false);
    public static final EmptyState trueState = new EmptyState(true);
    /**
     * Single-attribute arrays that checkMaterialTheme passes to checkThemeStyle; a theme that
     * lacks the attribute fails that check.
     */
    public static final int[] primaryColorAttr = {R.attr.colorPrimary};
    public static final int[] primaryVariantColorAttr = {R.attr.colorPrimaryVariant};

    /**
     * Each non-null argument is applied to the behavior and each null one is skipped, so a caller
     * can change only some settings. Before that it always sets J to false and passes false to L.
     * The expanded variant below passes true instead and takes no ratio or offset.
     */
    public static final void applyBottomSheetConfig(BottomSheetBehavior bottomSheetBehavior, Integer state, Integer peekHeight, Integer maxWidth, Float ratio, Integer offset, Boolean enabled) {
        bottomSheetBehavior.J = false;
        bottomSheetBehavior.L(false);
        if (state != null) {
            bottomSheetBehavior.P(state.intValue());
        }
        if (peekHeight != null) {
            bottomSheetBehavior.O(peekHeight.intValue());
        }
        if (ratio != null) {
            bottomSheetBehavior.M(ratio.floatValue());
        }
        if (offset != null) {
            bottomSheetBehavior.K(offset.intValue());
        }
        if (maxWidth != null) {
            bottomSheetBehavior.l = maxWidth.intValue();
        }
        if (enabled != null) {
            bottomSheetBehavior.n = enabled.booleanValue();
        }
    }

    /**
     * There is no state parameter: bit 1 of mask gives a null state, otherwise the fixed state 3.
     * Bits 2, 4, 8, 16 and 32 null out peekHeight, maxWidth, ratio, offset and enabled. For
     * example, mask 6 passes state 3 with peekHeight and maxWidth null, and keeps ratio, offset
     * and enabled as given.
     */
    public static void applyBottomSheetConfig$default(BottomSheetBehavior bottomSheetBehavior, Integer peekHeight, Integer maxWidth, Float ratio, Integer offset, Boolean enabled, int mask) {
        applyBottomSheetConfig(bottomSheetBehavior, (mask & 1) != 0 ? null : 3, (mask & 2) != 0 ? null : peekHeight, (mask & 4) != 0 ? null : maxWidth, (mask & 8) != 0 ? null : ratio, (mask & 16) != 0 ? null : offset, (mask & 32) != 0 ? null : enabled);
    }

    public static final void applyExpandedBottomSheetConfig(BottomSheetBehavior bottomSheetBehavior, Integer state, Integer peekHeight, Integer maxWidth, Boolean enabled) {
        bottomSheetBehavior.J = false;
        bottomSheetBehavior.L(true);
        if (state != null) {
            bottomSheetBehavior.P(state.intValue());
        }
        if (peekHeight != null) {
            bottomSheetBehavior.O(peekHeight.intValue());
        }
        if (maxWidth != null) {
            bottomSheetBehavior.l = maxWidth.intValue();
        }
        if (enabled != null) {
            bottomSheetBehavior.n = enabled.booleanValue();
        }
    }

    /**
     * Uses the same mask scheme, with bits 1, 2, 4 and 8 covering state (3 unless set),
     * peekHeight, maxWidth and enabled.
     */
    public static void applyExpandedBottomSheetConfig$default(BottomSheetBehavior bottomSheetBehavior, Integer peekHeight, Integer maxWidth, Boolean enabled, int mask) {
        applyExpandedBottomSheetConfig(bottomSheetBehavior, (mask & 1) != 0 ? null : 3, (mask & 2) != 0 ? null : peekHeight, (mask & 4) != 0 ? null : maxWidth, (mask & 8) != 0 ? null : enabled);
    }

    /**
     * The message is formatted only when the check fails, so a passing check builds no string.
     */
    public static void checkArgument(boolean expression, String format, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Bounds are checked before order. fromIndex 3, toIndex 2, size 5 passes the bounds test and
     * fails as an argument error, while fromIndex -1 fails as an index error whatever toIndex is.
     * Equal indices (an empty range) are accepted.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            ProviderAdapter.throwIndexOutOfBounds(IndexMessages.boundsMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "), size);
            return;
        }
        if (fromIndex > toIndex) {
            CastErrorReporter.throwArgumentError(yz0.rangeMessage("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
    }

    public static void checkMaterialTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.themeEnforcement, defStyleAttr, defStyleRes);
        // Index 1 of the enforcement array is read here with a default of false. The array is
        // recycled at once because nothing else is read from it.
        boolean enforceMaterialTheme = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        if (enforceMaterialTheme) {
            TypedValue typedValue = new TypedValue();
            // The variant-color check runs when the theme cannot resolve isMaterialTheme, or
            // resolves it to TypedValue's boolean type (18) with data 0, meaning false.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                checkThemeStyle(context, primaryVariantColorAttr, "Theme.MaterialComponents");
            }
        }
        // Runs whether or not enforcement is on, so every caller needs colorPrimary in its theme.
        checkThemeStyle(context, primaryColorAttr, "Theme.AppCompat");
    }

    /**
     * Same rules as checkFromToIndex with start/end wording: a bounds error wins over an ordering
     * error, and start equal to end is allowed.
     */
    public static void checkStartEndIndex(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            ProviderAdapter.throwIndexOutOfBounds(IndexMessages.boundsMessage(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: "), size);
            return;
        }
        if (startIndex > endIndex) {
            CastErrorReporter.throwArgumentError(yz0.rangeMessage("startIndex: ", startIndex, endIndex, " > endIndex: "));
        }
    }

    public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.themeEnforcement, defStyleAttr, defStyleRes);
        // Index 2 of the enforcement array turns this check on; when it is off, the array is only
        // recycled.
        if (obtainStyledAttributes.getBoolean(2, false)) {
            boolean valid = true;
            // With explicit indices, each must resolve to a resource id in the caller's attrs, and
            // the first -1 ends the loop. With no indices, index 0 of the enforcement array must
            // resolve instead.
            if (textAppearanceIndices.length != 0) {
                TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceIndices) {
                    if (obtainStyledAttributes2.getResourceId(index, -1) == -1) {
                        valid = false;
                        break;
                    }
                }
                obtainStyledAttributes2.recycle();
            } else if (obtainStyledAttributes.getResourceId(0, -1) == -1) {
                valid = false;
            }
            // Recycled before the possible throw, so the failure path returns the array too.
            obtainStyledAttributes.recycle();
            if (valid) {
                return;
            }
            CastErrorReporter.throwArgumentError("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
            return;
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * Checks each requested attribute in the current theme in order. The first missing one
     * recycles the array and throws with the theme name, so getting past the loop means every
     * attribute was present.
     */
    public static void checkThemeStyle(Context context, int[] attrs, String themeName) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs);
        int i = 0;
        while (i < attrs.length) {
            if (obtainStyledAttributes.hasValue(i)) {
                i++;
            } else {
                obtainStyledAttributes.recycle();
                CastErrorReporter.throwArgumentError(yz0.concat("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
                return;
            }
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * Scales by 2^16 and writes the int big-endian: 1.5 gives 98304, written 00 01 80 00. The
     * double-to-int cast drops the fraction toward zero and clamps out-of-range values.
     */
    public static void putFixed16Dot16(ByteBuffer byteBuffer, double d) {
        int i = (int) (d * 65536.0d);
        byteBuffer.put((byte) ((i & (-16777216)) >> 24));
        byteBuffer.put((byte) ((i & 16711680) >> 16));
        byteBuffer.put((byte) ((i & 65280) >> 8));
        byteBuffer.put((byte) (i & 255));
    }

    /**
     * Scales by 2^30, so 1.0 becomes 0x40000000 and is written 40 00 00 00. A value of 2.0 or more
     * clamps at the int maximum through the cast.
     */
    public static void putFixed2Dot30(ByteBuffer byteBuffer, double d) {
        int i = (int) (d * 1.073741824E9d);
        byteBuffer.put((byte) ((i & (-16777216)) >> 24));
        byteBuffer.put((byte) ((i & 16711680) >> 16));
        byteBuffer.put((byte) ((i & 65280) >> 8));
        byteBuffer.put((byte) (i & 255));
    }

    /**
     * Scales by 256 and keeps the low 16 bits through the short cast, so 1.5 becomes 384, written
     * 01 80. Larger values wrap.
     */
    public static void putFixed8Dot8(ByteBuffer byteBuffer, double d) {
        short fixed = (short) ((int) (d * 256.0d));
        byteBuffer.put((byte) ((fixed & 65280) >> 8));
        byteBuffer.put((byte) (fixed & 255));
    }

    /**
     * Writes the low 16 bits high byte first, so 0x1234 becomes 12 34; higher bits are dropped.
     */
    public static void putUInt16(ByteBuffer byteBuffer, int i) {
        putUInt8(byteBuffer, (65535 & i) >> 8);
        byteBuffer.put((byte) (i & 255));
    }

    /**
     * Writes the top two bytes of the low 24 bits through putUInt16, so 0x123456 is written 12 34
     * 56.
     */
    public static void putUInt24(ByteBuffer byteBuffer, int i) {
        putUInt16(byteBuffer, (16777215 & i) >> 8);
        byteBuffer.put((byte) (i & 255));
    }

    public static void putUInt8(ByteBuffer byteBuffer, int i) {
        byteBuffer.put((byte) (i & 255));
    }

    /**
     * If the caller's coroutine context already carries a transaction element with a dispatcher,
     * the block runs on that dispatcher through runWithContext. Otherwise a cancellable
     * continuation is built from the intercepted caller, and a TransactionRunnable holding it is
     * handed to the database's transaction executor.
     */
    public static final Object runInTransaction(TransactionDatabase database, SuspendBlock block, SuspendContinuation continuation) {
        CoroutineLambda transactionBlock = new CoroutineLambda(database, block, null, 18);
        TransactionContextElement element = (TransactionContextElement) continuation.getContext().get(TransactionContextElement.key);
        ContextDispatcher dispatcher = element != null ? element.dispatcher : null;
        if (dispatcher != null) {
            return CoroutineHelpers.runWithContext(dispatcher, transactionBlock, continuation);
        }
        final ContinuationContext context = continuation.getContext();
        final eg0 cancellable = new eg0(1, ResultUtils.intercepted(continuation));
        cancellable.prepare();
        try {
            i66 executor = database.internalTransactionExecutor;
            if (executor == null) {
                ac3.throwUninitialized("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(context, cancellable, database, transactionBlock, 3, false));
        } catch (RejectedExecutionException e) {
            cancellable.resumeWithError(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellable.awaitResult();
    }

    /**
     * Returns the inner value only for a ValueWrapper whose inner is non-null. Any other input,
     * including null or a wrapper with a null inner, comes back unchanged.
     */
    public static final Object unwrapValue(Object value) {
        InnerValue inner;
        ValueWrapper wrapper = value instanceof ValueWrapper ? (ValueWrapper) value : null;
        if (wrapper == null || (inner = wrapper.inner) == null) {
            return value;
        }
        return inner;
    }

    /**
     * Pairs each new type with a parameter by position and builds a copy owned by owner. The copy
     * keeps the index, annotations, name, default flag, crossinline, noinline and source, but
     * takes the paired type. Null is passed as the second constructor argument.
     */
    public static final ArrayList copyValueParameters(ArrayList types, List parameters, CallableOwner owner) {
        parameters.getClass();
        types.size();
        parameters.size();
        ArrayList zipped = oo0.zip(types, parameters);
        ArrayList copies = new ArrayList(CollectionHelpers.sizeOrDefault(zipped, 10));
        Iterator it2 = zipped.iterator();
        while (it2.hasNext()) {
            Pair pair = (Pair) it2.next();
            AbstractTypeKey type = (AbstractTypeKey) pair.getFirst();
            ValueParam parameter = (ValueParam) pair.getSecond();
            int index = parameter.index;
            SetBase annotations = parameter.getAnnotations();
            IdentifierName name = parameter.getName();
            name.getClass();
            boolean declaresDefault = parameter.declaresDefaultValue();
            boolean crossinline = parameter.isCrossinline;
            boolean noinline = parameter.isNoinline;
            AbstractTypeKey varargType;
            // The vararg element type is not copied. It is recomputed from the new type through
            // the owner module's built-ins, so it follows the new type rather than the old one.
            if (parameter.varargElementType != null) {
                int marker = DescriptorResolution.marker;
                varargType = ClassifierUtils.moduleOf(owner).getBuiltIns().getArrayElementType(type);
            } else {
                varargType = null;
            }
            SourceInfo source = parameter.getSource();
            source.getClass();
            copies.add(new ValueParam(owner, null, index, annotations, name, type, declaresDefault, crossinline, noinline, varargType, source));
        }
        return copies;
    }

    /**
     * Only mask bits 4 and 8 are read, and they replace mode and flexibility with is1.standard and
     * FlexibilityKind.DEFAULT; mask 12 replaces both. The second setting is always true and the
     * bound kind is always BoundKind.DEFAULT.
     */
    public static TypeSettings createSettings$default(boolean flag, is1 mode, FlexibilityKind flexibility, int mask) {
        if ((mask & 4) != 0) {
            mode = is1.standard;
        }
        if ((mask & 8) != 0) {
            flexibility = FlexibilityKind.DEFAULT;
        }
        return new TypeSettings(flag, true, mode, flexibility, BoundKind.DEFAULT);
    }

    public static WritableMap eventToWritableMap(TouchHandler handler) {
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("handlerTag", handler.tag);
        createMap.putInt("state", handler.state);
        createMap.putInt("numberOfTouches", handler.numberOfTouches);
        createMap.putInt("eventType", handler.eventType);
        createMap.putInt("pointerType", handler.pointerType);
        // Both touch arrays are taken from the handler, and its fields are set to null. Each array
        // is therefore sent once; a second call before new arrays are stored sends empty arrays.
        WritableArray writableArray = handler.changedTouches;
        handler.changedTouches = null;
        if (writableArray == null) {
            writableArray = Arguments.createArray();
        }
        createMap.putArray("changedTouches", writableArray);
        WritableArray writableArray2 = handler.allTouches;
        handler.allTouches = null;
        if (writableArray2 == null) {
            writableArray2 = Arguments.createArray();
        }
        createMap.putArray("allTouches", writableArray2);
        // An awaiting handler in state 4 is reported as state 2, which overwrites the value put
        // above. The handler's own state is not changed.
        if (handler.isAwaiting && handler.state == 4) {
            createMap.putInt("state", 2);
        }
        return createMap;
    }

    /**
     * On the main looper the script runs at once; from another thread it is posted to the view's
     * queue. The null callback discards the script's result.
     */
    public static final void evaluateJavascriptOnMain(final WebView webView, final String script) {
        if (ac3.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.post(new io.sentry.android.replay.util.c(webView, script, 2));
        }
    }

    /**
     * Walks up through superclasses. Among the class's supertypes, it skips those
     * TypeChecks.shouldSkip flags and takes the first whose classifier is a class or an enum
     * class. If that class's member scope is an OuterClassScope, that scope is returned; otherwise
     * the search repeats from that class. Null comes back once a class has no such supertype.
     */
    public static final OuterClassScope findOuterClassScope(ClassDescriptorView classView) {
        ClassDescriptorView outerClass;
        classView.getClass();
        int marker = DescriptorResolution.marker;
        Iterator it2 = classView.getDefaultType().getTypeConstructor().getSupertypes().iterator();
        while (true) {
            if (!it2.hasNext()) {
                outerClass = null;
                break;
            }
            AbstractTypeKey supertype = (AbstractTypeKey) it2.next();
            if (!TypeChecks.shouldSkip(supertype)) {
                ClassifierView classifier = supertype.getTypeConstructor().getClassifier();
                if (ClassifierUtils.isKind(classifier, DeclarationKind.CLASS) || ClassifierUtils.isKind(classifier, DeclarationKind.ENUM_CLASS)) {
                    classifier.getClass();
                    outerClass = (ClassDescriptorView) classifier;
                    break;
                }
            }
        }
        if (outerClass == null) {
            return null;
        }
        MemberScopeBase scope = outerClass.getScope();
        OuterClassScope outerScope = scope instanceof OuterClassScope ? (OuterClassScope) scope : null;
        return outerScope == null ? findOuterClassScope(outerClass) : outerScope;
    }

    /**
     * A video track wins at once and returns video/mp4. Otherwise any audio track gives audio/mp4,
     * even when images are present. Only HEIC (mapped to image/heif) and AVIF set an image type,
     * and the later one in the list wins. Other images, and an empty list, fall through to
     * application/mp4. Example: image/heic plus an audio track gives audio/mp4.
     */
    public static String inferMp4MimeType(ArrayList tracks) {
        Iterator it2 = tracks.iterator();
        boolean hasAudio = false;
        String imageMimeType = null;
        while (it2.hasNext()) {
            String mimeType = ((TrackEntry) it2.next()).track.format.sampleMimeType;
            if (MimeTypeChecks.isVideo(mimeType)) {
                return "video/mp4";
            }
            if (MimeTypeChecks.isAudio(mimeType)) {
                hasAudio = true;
            } else if (MimeTypeChecks.isImage(mimeType)) {
                if (Objects.equals(mimeType, "image/heic")) {
                    imageMimeType = "image/heif";
                } else if (Objects.equals(mimeType, "image/avif")) {
                    imageMimeType = "image/avif";
                }
            }
        }
        if (hasAudio) {
            return "audio/mp4";
        }
        return imageMimeType != null ? imageMimeType : "application/mp4";
    }

    /**
     * Runs the same two checks as obtainStyledAttributes, but wraps the result with the context in
     * a StyledAttributes.
     */
    public static StyledAttributes obtainThemedAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        checkMaterialTheme(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
        return new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Collects every leaf asset path from the root, keeps those ending in .ttf or .otf, and
     * prefixes each with /android_asset/, so fonts/a.ttf becomes /android_asset/fonts/a.ttf.
     */
    public static ArrayList listFontAssets(Context context) {
        context.getClass();
        ArrayList assetPaths = listAssetPaths(context, "");
        ArrayList arrayList = new ArrayList();
        for (Object path : assetPaths) {
            String name = (String) path;
            Iterator extensions = BaseMessage.listOf(new String[]{".ttf", ".otf"}).iterator();
            Object matchedExtension = null;
            while (extensions.hasNext()) {
                Object extension = extensions.next();
                if (StringReplaceKt.endsWith(name, (String) extension, true)) {
                    matchedExtension = extension;
                    break;
                }
            }
            if (matchedExtension != null) {
                arrayList.add(path);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionHelpers.sizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add("/android_asset/" + ((String) it2.next()));
        }
        return arrayList2;
    }

    /**
     * Depth-first walk of the asset tree. An entry that lists children is searched child by child
     * with a slash-joined path, with no slash after the empty root. An entry with no children is
     * returned as a leaf, except the root itself. Listing returns nothing for files and for empty
     * folders alike, so an empty folder also comes back as a leaf.
     */
    public static ArrayList listAssetPaths(Context context, String path) {
        ArrayList arrayList = new ArrayList();
        try {
            String[] names = context.getAssets().list(path);
            List entries = names != null ? ArrayHelpers.asList(names) : NoAnnotations.instance;
            if (!entries.isEmpty()) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    CollectionAppend.addAll(arrayList2, listAssetPaths(context, path + (path.length() > 0 ? "/" : "") + ((String) it2.next())));
                }
                arrayList.addAll(arrayList2);
            } else if (path.length() > 0) {
                arrayList.add(path);
            }
        } catch (IOException e) {
            Log.e(AppUtils.class.getSimpleName(), "getPaths error", e);
        }
        return arrayList;
    }

    /**
     * Builds one remote action that broadcasts to this app's package. When playing, the control
     * type and request code are 1 and the label is play; otherwise both are 2 and the label is
     * pause. The two request codes keep the two PendingIntents apart.
     */
    public static final ArrayList createMediaAction(ThemedReactContext themedReactContext, boolean playing, PlayerContextHolder holder) {
        themedReactContext.getClass();
        holder.getClass();
        Context context = (ThemedReactContext) holder.context;
        int controlType = 1;
        int requestCode = playing ? 1 : 2;
        if (!playing) {
            controlType = 2;
        }
        Intent intent = new Intent("rnv_media_control").putExtra("rnv_control_type", controlType);
        intent.setPackage(context.getPackageName());
        // 201326592 combines PendingIntent.FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE, so a repeat
        // call updates the extras of an existing matching intent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent, 201326592);
        Icon icon = Icon.createWithResource(themedReactContext, playing ? 2131230975 : 2131230974);
        String label = playing ? "play" : "pause";
        m14.prepare();
        return BaseMessage.arrayListOf(new RemoteAction[]{m14.createRemoteAction(icon, label, label, broadcast)});
    }

    /**
     * A null builder does nothing. Auto-enter is set, and the built params applied, only on API 31
     * and above.
     */
    public static final void setPipAutoEnter(ThemedReactContext themedReactContext, PictureInPictureParams.Builder builder, boolean enabled) {
        themedReactContext.getClass();
        if (builder == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            PipParamsCompat.setAutoEnterEnabled(builder, enabled);
            setPipParams(themedReactContext, builder.build());
        }
    }

    /**
     * Does nothing below API 26 or when isPipSupported returns false. An IllegalStateException
     * from getting the activity or applying the params is logged as a warning and not rethrown.
     */
    public static void setPipParams(ThemedReactContext themedReactContext, PictureInPictureParams pictureInPictureParams) {
        if (Build.VERSION.SDK_INT < 26 || !isPipSupported(themedReactContext)) {
            return;
        }
        try {
            UIManagerBridge.requireActivity(themedReactContext).setPictureInPictureParams(pictureInPictureParams);
        } catch (IllegalStateException e) {
            ExtractorFactory.warn("PictureInPictureUtil", e.toString());
        }
    }

    /**
     * An existing ChunkReader is reused from its current position. After the two-part PNG
     * signature, chunks are read until an animation control chunk appears. A bad signature, or
     * reaching the end without such a chunk, throws InvalidFormatException internally, which
     * becomes false with no stack trace. Any other IOException is printed and also gives false.
     */
    public static boolean isAnimatedPng(Reader reader) {
        ChunkReader chunkReader;
        if (reader instanceof ChunkReader) {
            chunkReader = (ChunkReader) reader;
        } else {
            chunkReader = new ChunkReader(reader);
        }
        try {
            if (chunkReader.matches("\u0089PNG") && chunkReader.matches("\r\n\u001a\n")) {
                while (chunkReader.available() > 0) {
                    if (readChunk(chunkReader) instanceof AnimationControlChunk) {
                        return true;
                    }
                }
            }
            throw new InvalidFormatException();
        } catch (IOException e) {
            if (!(e instanceof InvalidFormatException)) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Three things must hold: the activity's flags have bit 4194304 set, the device has the
     * picture-in-picture feature, and a current activity exists. Below API 26 that is enough. From
     * API 26 on, the picture-in-picture app op must also return mode 0 (allowed) for this uid and
     * package. A failed activity-info lookup is swallowed and counts as unsupported.
     */
    public static boolean isPipSupported(ThemedReactContext themedReactContext) {
        HostActivity host = UIManagerBridge.requireActivity(themedReactContext);
        int supportsPip = 0;
        try {
            ActivityInfo activityInfo = host.getPackageManager().getActivityInfo(host.getComponentName(), 128);
            activityInfo.getClass();
            if ((activityInfo.flags & 4194304) != 0) {
                supportsPip = 1;
            }
        } catch (Exception unused) {
        }
        boolean hasSystemFeature = host.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
        if (supportsPip != 0 && hasSystemFeature) {
            Context currentActivity = themedReactContext.getCurrentActivity();
            if (currentActivity != null) {
                if (Build.VERSION.SDK_INT < 26) {
                    return true;
                }
                int myUid = android.os.Process.myUid();
                String packageName = currentActivity.getPackageName();
                Object systemService = currentActivity.getSystemService("appops");
                systemService.getClass();
                if (((AppOpsManager) systemService).noteOpNoThrow("android:picture_in_picture", myUid, packageName) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes an event from the shared pool, or creates one. The surface and view ids, payload,
     * coalescing key, action type and data builder set here replace whatever a reused event held.
     * Building the payload clears the handler's touch arrays.
     */
    public static GestureEvent obtainHandlerEvent(TouchHandler handler, int actionType, EventDataBuilder dataBuilder) {
        GestureEvent providerHandler = (GestureEvent) GestureEvent.pool.acquire();
        if (providerHandler == null) {
            providerHandler = new GestureEvent();
            providerHandler.actionType = 4;
        }
        View view = handler.getView();
        providerHandler.init(UIManagerHelper.getSurfaceId(view), view.getId());
        providerHandler.payload = eventToWritableMap(handler);
        providerHandler.coalescingKey = handler.coalescingKey;
        providerHandler.actionType = actionType;
        providerHandler.dataBuilder = dataBuilder;
        return providerHandler;
    }

    /**
     * Runs both theme checks first. The caller gets the raw TypedArray, which is not recycled
     * here.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        checkMaterialTheme(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
        return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Emits cue segments from options.startTimeUs, where -9223372036854775807 means no start and
     * emission begins at event 0. index becomes the first event time at or after the start,
     * because the next-event index steps back by one when the previous time equals the start.
     * Example with times 0, 10, 20, 30 and start 15: index is 2. If cues are active at 15, a head
     * segment from 15 to 20 is sent, then the segment from 20; the final event sends nothing.
     */
    public static void emitSegmentsForRange(TimedEvents events, OutputOptions options, CueConsumer consumer) {
        int index;
        boolean emittedHead;
        long startTime = options.startTimeUs;
        if (startTime == -9223372036854775807L) {
            index = 0;
        } else {
            int nextIndex = events.getNextEventTimeIndex(startTime);
            // With no later event, nextIndex becomes the count, so the main loop has at most the
            // final event left.
            if (nextIndex == -1) {
                nextIndex = events.getEventTimeCount();
            }
            if (nextIndex > 0 && events.getEventTime(nextIndex - 1) == startTime) {
                index = nextIndex - 1;
            } else {
                index = nextIndex;
            }
        }
        long rangeStart = options.startTimeUs;
        if (rangeStart == -9223372036854775807L || index >= events.getEventTimeCount()) {
            emittedHead = false;
        } else {
            List cues = events.getCues(rangeStart);
            long eventTime = events.getEventTime(index);
            // The head covers only the part of the span from the start to the next event, so a
            // start that falls exactly on an event sends no head.
            if (!cues.isEmpty() && options.startTimeUs < eventTime) {
                consumer.accept(new TimedCues(options.startTimeUs, eventTime - options.startTimeUs, cues));
                emittedHead = true;
            } else {
                emittedHead = false;
            }
        }
        for (int i = index; i < events.getEventTimeCount(); i++) {
            emitTimeSegment(events, i, consumer);
        }
        // With outputAllCues the earlier segments are sent too. If a head was sent, the segment
        // that holds the start is left out of the loop, and its part from the previous event up to
        // the start is sent last. Continuing the example: 0 to 10, then 10 to 15.
        if (options.outputAllCues) {
            if (emittedHead) {
                index--;
            }
            for (int i2 = 0; i2 < index; i2++) {
                emitTimeSegment(events, i2, consumer);
            }
            if (emittedHead) {
                List headCues = events.getCues(rangeStart);
                long headTime = events.getEventTime(index);
                consumer.accept(new TimedCues(headTime, rangeStart - events.getEventTime(index), headCues));
            }
        }
    }

    /**
     * Sends the cues active at event index for the span up to the next event time. The consumer
     * gets nothing when there are no cues, when index is the final event, or when the next time is
     * not later.
     */
    public static void emitTimeSegment(TimedEvents events, int index, CueConsumer consumer) {
        long eventTime = events.getEventTime(index);
        List cues = events.getCues(eventTime);
        if (cues.isEmpty()) {
            return;
        }
        if (index == events.getEventTimeCount() - 1) {
            io.sentry.z1.g();
            return;
        }
        long duration = events.getEventTime(index + 1) - events.getEventTime(index);
        if (duration <= 0) {
            return;
        }
        consumer.accept(new TimedCues(eventTime, duration, cues));
    }

    /**
     * Records the chunk's start offset, reads its length and type, and picks a chunk class by
     * type; unknown types become a plain BaseChunk. A header chunk gets a five-byte data buffer
     * before parsing.
     */
    public static BaseChunk readChunk(ChunkReader chunkReader) throws IOException {
        BaseChunk baseChunk;
        int position = chunkReader.position();
        int length = chunkReader.readInt();
        int type = chunkReader.readType();
        if (type == AnimationControlChunk.TYPE) {
            baseChunk = new AnimationControlChunk();
        } else if (type == FrameControlChunk.TYPE) {
            baseChunk = new FrameControlChunk();
        } else if (type == FrameDataChunk.TYPE) {
            baseChunk = new FrameDataChunk();
        } else if (type == ImageDataChunk.IDAT) {
            baseChunk = new ImageDataChunk();
        } else if (type == EndChunk.TYPE) {
            baseChunk = new EndChunk();
        } else if (type == HeaderChunk.TYPE) {
            HeaderChunk headerChunk = new HeaderChunk();
            headerChunk.data = new byte[5];
            baseChunk = headerChunk;
        } else {
            baseChunk = new BaseChunk();
        }
        baseChunk.offset = position;
        baseChunk.length = length;
        // The bytes parse consumes are measured as the drop in available(). Reading past the
        // declared length is an error, and any shortfall is skipped. For example, length 13 with 8
        // consumed skips 5, so the reader sits at the trailing integer.
        int available = chunkReader.available();
        baseChunk.parse(chunkReader);
        int consumed = available - chunkReader.available();
        int expected = baseChunk.length;
        if (consumed > expected) {
            CastErrorReporter.throwStateError("Out of chunk area");
            return null;
        }
        if (consumed < expected) {
            chunkReader.skip(expected - consumed);
        }
        // trailing CRC
        chunkReader.readInt();
        return baseChunk;
    }

    /**
     * Returns -9223372036854775807 unless every test passes: at least 5 bytes left, bit 0x800000
     * of the 4-byte header clear, header bits 8 to 20 equal to pid, and bit 0x20 set. The next
     * byte must be at least 7 with 7 bytes still left, and the byte after it must have bit 0x10
     * set.
     */
    public static long readTimestamp(ParsableBytes bytes, int position, int pid) {
        bytes.setPosition(position);
        if (bytes.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = bytes.readInt();
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        if ((((2096896 & header) >> 8) != pid) || (header & 32) == 0 || bytes.readUnsignedByte() < 7 || bytes.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        if ((bytes.readUnsignedByte() & 16) == 16) {
            byte[] buffer = new byte[6];
            bytes.readBytes(buffer, 0, 6);
            // Joins 33 bits: all of bytes 0 to 3 and the top bit of byte 4. Bytes 00 00 00 01 80
            // give (1 << 1) | 1 = 3.
            return ((buffer[0] & 255L) << 25) | ((buffer[1] & 255L) << 17) | ((buffer[2] & 255L) << 9) | ((buffer[3] & 255L) << 1) | ((buffer[4] & 255L) >> 7);
        }
        return -9223372036854775807L;
    }

    /**
     * Looks up attr in the platform Animation_Activity style and returns its resource id, or -1
     * when the style does not define it.
     */
    public static int resolveAnimationResourceId(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
