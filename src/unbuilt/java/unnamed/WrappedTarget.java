/*
 * One class answers many unrelated callback and factory interfaces, each instance holding a kind
 * code and an untyped target object. The constructors pick both: some derive the target from the
 * kind, others take it from the caller or build a logger, holder or handler. Each method casts the
 * target to the type it needs, so an instance works only through the methods matching how it was
 * built; others fail with ClassCastException. Several interface methods switch on kind but do
 * nothing in every branch. The logging methods turn a message into a JSON entry with a timestamp
 * and hand it to a Logger4 target.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class WrappedTarget implements RewindableData, MenuPresenterCallback, DrawableTranscoder, ProfileInstallDiagnostics, TaskSuccessListener, Provider, ImageDiskCacheFactory, ClassHolderLoader, VideoThumbnailQuery, AnnotationArgumentsVisitor, WebViewProviderFactoryAdapter, MenuBuilderCallback, XmlCallbackDispatcher, PathModifier {
    /**
     * Only column requested by query2.
     */
    public static final String[] dataColumns = {"_data"};
    /**
     * Set once by a constructor; the int constructor and several interface methods branch on it.
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor and kind, and it is left null by the (int,
     * boolean) constructor.
     */
    public Object target;

    /**
     * Builds an empty container or a main-thread handler by kind; any unlisted kind gets a
     * LinkedHashMap.
     */
    public WrappedTarget(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayList();
                return;
            case 9:
                // Kind 9 wants a handler on the main looper whose messages are asynchronous.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    // Older platforms only expose the async handler through the hidden constructor
                    try {
                        // The third argument true asks for an asynchronous handler.
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // If the constructor cannot be reached, falls back to a normal handler, so
                        // messages stay synchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException invocationException) {
                        // An exception thrown inside the constructor is rethrown as its original
                        // cause rather than wrapped.
                        Throwable cause = invocationException.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        MultiModuleHandler.rethrowUnchecked(cause);
                        throw null;
                    }
                }
                this.target = handler;
                return;
            case 10:
                this.target = new ArrayDeque();
                return;
            case 14:
                // Kind 14 keeps a store sized 10.
                this.target = new BoundedStore(10);
                return;
            case 17:
                this.target = new HashMap();
                return;
            case 25:
                this.target = new Log2(23);
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }

    /**
     * Needs a target that is a Logger4, as made by the File constructor; no tag or ids are
     * attached.
     */
    public static void logInfoOf(WrappedTarget fd, String message) {
        fd.logInfo(message, LogTag.None, null, null);
    }

    /**
     * Stamps the entry with the current time in milliseconds since the epoch and serializes it to
     * a JSON string without stack frames.
     */
    public static String formatLogEntry(String message, LogTag tag, LogLevel2 level, Long value, String primaryId, String secondaryId) {
        long time = new Date().getTime();
        return new UpdatesLogEntry(time, message, tag.value, level.value, value, primaryId, secondaryId, null).toJsonString();
    }

    public static void warnOf(WrappedTarget fd, String message) {
        fd.warn(message, LogTag.None, null, null);
    }

    public static void debugOf(WrappedTarget fd, String message) {
        // Builds the debug entry here directly, so the same level is used for the entry text and
        // the log call.
        Logger4 logger4 = (Logger4) fd.target;
        LogTag tag = LogTag.None;
        LogLevel2 level = LogLevel2.Debug;
        String entry = formatLogEntry(message, tag, level, null, null, null);
        logger4.log(level, entry, null);
    }

    /**
     * Throws as soon as the list has any element; an empty list passes.
     */
    public static void checkExhausted(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw IterationErrors.unexpectedElement(it);
        }
    }

    /**
     * The iterator keeps this instance along with the matcher and input.
     */
    public Iterator createIterator(CharacterMatcher matcher, CharSequence charSequence) {
        return new SplitIterator(this, matcher, charSequence);
    }

    /**
     * Reads events until the end of the document and calls named methods on the GestureHandler
     * target for matching tags; one context object is shared by every callback.
     */
    public void dispatchEvents(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        XmlEventContext eventContext = new XmlEventContext(xmlPullParser);
        while (true) {
            int next = xmlPullParser.next();
            // Event 1 is END_DOCUMENT, the only way out of the loop.
            if (next == 1) {
                return;
            }
            GestureHandler gestureHandler = (GestureHandler) this.target;
            String callbackName = null;
            // Start tags (2) look up the owner map and end tags (3) the guard map; text and other
            // events find no callback.
            if (next == 2) {
                String startTagName = xmlPullParser.getName();
                callbackName = (String) ((HashMap) gestureHandler.owner).get(startTagName);
            } else if (next == 3) {
                String endTagName = xmlPullParser.getName();
                callbackName = (String) ((HashMap) gestureHandler.guard).get(endTagName);
            }
            if (callbackName != null) {
                // Callbacks are looked up by name on the handler's own class
                try {
                    // getDeclaredMethod finds only methods declared on the handler's runtime
                    // class, taking exactly one XmlEventContext.
                    gestureHandler.getClass().getDeclaredMethod(callbackName, XmlEventContext.class).invoke(gestureHandler, eventContext);
                } catch (NoSuchMethodException e) {
                    // Lookup and invoke failures are logged and parsing continues with the next
                    // event.
                    Log.e(WrappedTarget.class.getSimpleName(), "Cannot find callback: ".concat(callbackName), e);
                } catch (InvocationTargetException | IllegalAccessException invokeException) {
                    Log.e(WrappedTarget.class.getSimpleName(), "Cannot invoke callback: ".concat(callbackName), invokeException);
                }
            }
        }
    }

    public void warn(String message, LogTag tag, String primaryId, String secondaryId) {
        // Uses Logger4's static warning entry point, unlike logInfo, which calls log directly.
        Logger4.logWarning((Logger4) this.target, formatLogEntry(message, tag, LogLevel2.Warn, null, primaryId, secondaryId));
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    /**
     * Applies each visible trim segment to the path, walking the list from the last element to the
     * first.
     */
    public void applyPath(Path path) {
        ArrayList segments = (ArrayList) this.target;
        for (int size = segments.size() - 1; size >= 0; size--) {
            TrimSegment segment = (TrimSegment) segments.get(size);
            Matrix matrix = PathTrimmer.sharedMatrix;
            // Null or hidden segments are skipped; start and end are percentages and offset is
            // degrees, so start 25, end 75, offset 90 become 0.25, 0.75 and 0.25.
            if (segment != null && !segment.hidden) {
                PathTrimmer.applyTrim(path, segment.start.getFloatValue() / 100.0f, segment.end.getFloatValue() / 100.0f, segment.offset.getFloatValue() / 360.0f);
            }
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void cleanup() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public ImageDiskCache build() {
        // The target must be a MultiTypeHolder wrapping a Context, as the Context constructor
        // makes.
        File cacheDir = ((Context) ((MultiTypeHolder) this.target).target).getCacheDir();
        File storageDirectory;
        if (cacheDir == null) {
            storageDirectory = null;
        } else {
            storageDirectory = new File(cacheDir, "image_manager_disk_cache");
        }
        // Returns null when there is no cache directory or the subfolder is missing and cannot be
        // created.
        if (storageDirectory == null || (!storageDirectory.isDirectory() && !storageDirectory.mkdirs())) {
            return null;
        }
        DiskCacheSettings settings = new DiskCacheSettings();
        settings.strategy = new KindedComponent(11);
        settings.directory = storageDirectory;
        // 262144000 bytes is 250 × 1048576, so 250 MiB.
        settings.maxSize = 262144000L;
        settings.support = new KindedSupport(23);
        return settings;
    }

    /**
     * A submenu closing also closes its root menu without closing all; the presenter's callback,
     * if any, is then told.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((OverflowMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public void onProfileCompressed() {
        // Only logs the diagnostic.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void visitEnd() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public Object rewindAndGet() {
        switch (this.kind) {
            case 4:
                // Kind 4 resets the buffer position to 0 so every caller reads from the start; its
                // contents are not copied.
                ByteBuffer byteBuffer = (ByteBuffer) this.target;
                ((Buffer) byteBuffer).position(0);
                return byteBuffer;
            default:
                return this.target;
        }
    }

    /**
     * Kind 7 builds a new holder around the supplier's context, kind 12 returns the module's
     * instance after a null check, and all others open the event database helper.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                CollectionItemInfoSupplier collectionItemInfoSupplier = (CollectionItemInfoSupplier) this.target;
                Context appContext = (Context) collectionItemInfoSupplier.nodeInfo;
                KindedSupplier kindedSupplier = new KindedSupplier(12);
                KindedFunction kindedFunction = new KindedFunction(9);
                return new MultiRoleHolder(5, appContext, kindedSupplier, kindedFunction);
            case 12:
                ProvidedService providedService = (ProvidedService) ((ModuleHolder) this.target).instance;
                Checks.checkNotNull(providedService);
                return providedService;
            default:
                // The target here is another Provider whose value must be a Context.
                Context context = (Context) ((Provider) this.target).get();
                return new EventDatabaseHelper(context, "com.google.android.datatransport.events", Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION));
        }
    }

    /**
     * Delegates to the wrapped factory and converts the result to the boundary interface through
     * castTo.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) CoroutineLaunchKt.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) CoroutineLaunchKt.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    /**
     * Maps the result code to a name, logs it and stores the code on the ProfileInstallReceiver
     * target.
     */
    @Override
    public void onResult(int resultCode, Object data) {
        String resultName;
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 and any unknown code log an empty name.
            default:
                resultName = "";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 log as errors, and for them data must be a Throwable or the cast
        // fails.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void visitClassLiteral(SimpleName name, ClassLiteral classLiteral) {
        switch (this.kind) {
            case 2:
                return;
            default:
                return;
        }
    }

    /**
     * Wraps a decoded resource with the target Resources; a null resource gives null rather than a
     * wrapper.
     */
    @Override
    public ImageResource transcode(ImageResource resource, DecodeOptions options) {
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return new DrawableResourceWrapper(resources, resource);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowMenuPresenter presenter = toolbar.a.t;
        // Menu preparers run only when there is no presenter or its overflow menu is not showing;
        // the mode listener, if set, is told in either case.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (MenuPreparer preparer : (CopyOnWriteArrayList<MenuPreparer>) toolbar.G.b) {
                ((MenuPreparerAdapter) preparer).host.prepareMenu(menu);
            }
        }
        MenuModeListener listener = toolbar.n0;
        if (listener != null) {
            listener.onMenuModeChange(menu);
        }
    }

    @Override
    public ArrayArgumentVisitor visitArray(SimpleName name) {
        // Only the argument named "b" gets a collector; returning null for any other name skips
        // it.
        if ("b".equals(name.asString())) {
            return new ArrayArgumentCollector(this, 2);
        }
        return null;
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void visitEnum(SimpleName name, ClassIdentifier enumClass, SimpleName entryName) {
        switch (this.kind) {
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Never handles a selection, whatever the kind.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * The Void result is ignored; only the success signal goes on to the owner's delegate.
     */
    @Override
    public void onSuccess(Object o) {
        Void result = (Void) o;
        ((RelayOwner) ((SuccessRelay) this.target).owner).delegate.handleSuccess();
    }

    /**
     * Returning null skips nested annotations.
     */
    @Override
    public AnnotationArgumentsVisitor visitAnnotation(ClassIdentifier classIdentifier, SimpleName name) {
        return null;
    }

    @Override
    public Cursor query2(Uri uri) {
        // Asks for the file path of kind-1 thumbnails whose video id is the URI's last path
        // segment; the URI's authority is not used.
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebViewBridgeHolder webViewBridgeHolder) {
        return (WebViewProviderBoundaryInterface) CoroutineLaunchKt.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webViewBridgeHolder));
    }

    /**
     * Returns false for the presenter's own root menu; any other menu is cast to a submenu and its
     * item id recorded before the callback decides.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
        if (menu == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
        MenuPresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Sends an error entry with the exception's stack frames as strings to the Logger4 target.
     */
    public void logException(String message, Exception exception, LogTag tag, String primaryId) {
        Logger4 logger4 = (Logger4) this.target;
        long time = new Date().getTime();
        String tagValue = tag.value;
        StackTraceElement[] stackTrace = exception.getStackTrace();
        Iterable iterable;
        // Only the first 20 frames are kept
        if (20 < stackTrace.length) {
            // At most 20 frames are kept: a trace of 35 frames is cut to its first 20, while one
            // of 12 is used whole.
            ArrayList frames = new ArrayList(20);
            int i = 0;
            for (StackTraceElement stackTraceElement : stackTrace) {
                frames.add(stackTraceElement);
                i++;
                if (i == 20) {
                    break;
                }
            }
            iterable = frames;
        } else {
            iterable = ArrayUtils.asList(stackTrace);
        }
        ArrayList frameStrings = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String string = ((StackTraceElement) it.next()).toString();
            frameStrings.add(string);
        }
        // The level inside the entry is the literal "error", matching the Error level of the log
        // call.
        String jsonString = new UpdatesLogEntry(time, message, tagValue, "error", null, primaryId, null, frameStrings).toJsonString();
        logger4.log(LogLevel2.Error, jsonString, null);
    }

    @Override
    public void visit(SimpleName name, Object value) {
        switch (this.kind) {
            case 2:
                return;
            default:
                return;
        }
    }

    /**
     * Loads the class without running its static initializer; a missing class or missing metadata
     * gives null.
     */
    public MultiTypeHolder loadClassHolder(String className) {
        ClassLoader classLoader = (ClassLoader) this.target;
        Class<?> loadedClass = null;
        try {
            // A ClassNotFoundException is swallowed, leaving loadedClass null.
            loadedClass = Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
        }
        if (loadedClass != null) {
            ClassMetadata metadata = ClassMetadataReader.create(loadedClass);
            if (metadata != null) {
                return new MultiTypeHolder(13, metadata);
            }
        }
        return null;
    }

    /**
     * Entries carry the Info level both inside the JSON and on the log call.
     */
    public void logInfo(String message, LogTag tag, String primaryId, String secondaryId) {
        LogLevel2 level = LogLevel2.Info;
        ((Logger4) this.target).log(level, formatLogEntry(message, tag, level, null, primaryId, secondaryId), null);
    }

    /**
     * Sets only the kind; target stays null and the boolean is ignored.
     */
    public WrappedTarget(int target, boolean root) {
        this.kind = target;
    }

    /**
     * Kind 29 wraps a success relay; a null ownerContext throws NullPointerException after the
     * target is assigned.
     */
    public WrappedTarget(OwnerContext ownerContext, SuccessRelay target) {
        this.kind = 29;
        this.target = target;
        Objects.requireNonNull(ownerContext);
    }

    public WrappedTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 27 logs to two destinations, a named one and the given file, and serves the logging
     * methods.
     */
    public WrappedTarget(File file) {
        this.kind = 27;
        this.target = new Logger4(ListUtils.listOf(new LogDestination[]{new LogDestination("dev.expo.updates"), new LogDestination(file)}));
    }

    /**
     * Kind 0 keeps the gesture handler that dispatchEvents calls back.
     */
    public WrappedTarget(File file, GestureHandler gestureHandler) {
        this.kind = 0;
        this.target = gestureHandler;
    }

    /**
     * Kind 15 wraps the context in a holder that build() reads back to find the cache directory.
     */
    public WrappedTarget(Context context) {
        this.kind = 15;
        this.target = new MultiTypeHolder(12, context);
    }
}
