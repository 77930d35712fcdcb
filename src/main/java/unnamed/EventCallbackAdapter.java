/*
 * Implements a single Function1 whose behavior is chosen by caseId and covers unrelated callbacks:
 * banner visibility and dismissal events, user attribute updates, once-only error handling, reader
 * page, link, theme and open events, bundle loading and reload, value store writes, screen
 * filtering, toolbar icon updates, screen event dispatch and a video-module fallback. The
 * constructor captures two context objects whose real types depend on caseId. invoke casts them,
 * along with its argument, to the types the selected case expects. The only state kept between
 * calls is whatever the captured objects hold, such as the once flag, the icon cache or the value
 * store.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.os.Handler;
import android.view.View;

import com.braze.BrazeUser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.models.Banner;
import com.brentvatne.react.VideoManagerModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.view.ReactViewGroup;
import com.jalvinor.reader.core.Change;
import com.jalvinor.reader.core.RNBaseReaderView;
import com.jalvinor.reader.core.core.BaseRenderingContext;
import com.jalvinor.reader.core.RNTheme;
import com.jalvinor.reader.core.core.BookDataSource;
import com.jalvinor.reader.core.extension.ReactHelperKt;
import com.jalvinor.reader.core.extension.ThreadHelperKtKt;
import com.jalvinor.reader.core.extension.UnitHelper;
import com.jalvinor.reader.core.extension.UnitHelperKt;
import com.jalvinor.reader.core.extension.WriteableHelperKt;
import com.jalvinor.reader.epub.RNEpubReaderView;
import com.jalvinor.reader.epub.RNSource;
import com.jalvinor.reader.epub.core.EpubLink;
import com.jalvinor.reader.epub.core.EpubLocation;
import com.jalvinor.reader.epub.core.EpubRenderingContext;
import com.jalvinor.reader.epub.core.EpubReaderController;
import com.swmansion.rnscreens.Screen;
import com.swmansion.rnscreens.ScreenFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.android.HandlerContext;

import org.json.JSONArray;

// One callback object for several call sites; caseId selects which body runs.
public final class EventCallbackAdapter implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same case; a caseId above 20 or below
     * 0 reaches the default branch.
     */
    public final int caseId;
    /**
     * Its runtime type depends on caseId, and a mismatched pairing fails with ClassCastException
     * inside invoke.
     */
    public final Object first;
    public final Object second;

    public EventCallbackAdapter(Object first, Object second, int i) {
        this.caseId = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Most cases return Unit. Case 7 and case 14 return a Boolean, case 12 returns whatever reload
     * gives back, and case 16 returns null for an icon result it does not recognize.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Object noResult = null;
        // This int serves as a flag in two places: it becomes the double-page flag in case 5 and
        // the "invoked" flag in case 7, where it is boxed to Boolean on return.
        int result = 0;
        // Only case 9 reads this, and it stays true exactly when the status code is 0.
        boolean success = true;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ThemedReactContext context = (ThemedReactContext) first;
                BannerFrameLayout banner = (BannerFrameLayout) second;
                double doubleValue = (Double) obj;
                int surfaceId = UIManagerHelper.getSurfaceId(context);
                // The alpha is held in a ref so the posted runnable reads the value after any
                // override below.
                Ref.DoubleRef alphaRef = new Ref.DoubleRef();
                alphaRef.element = doubleValue;
                String placementId = banner.getBannerView().getPlacementId();
                // When the view has no placement id, the store is not consulted and the incoming
                // alpha is passed on unchanged.
                if (placementId != null) {
                    StoredBanner storedBanner = BannerStore.shared.forContext(context).find(placementId);
                    // When the stored banner for this placement is dismissed, the view is hidden
                    // at alpha 0 while the value handed on becomes 1.0. Otherwise the incoming
                    // value, for example 0.4, goes through unchanged.
                    if ((storedBanner != null && storedBanner.isDismissed ? storedBanner : noResult) != null) {
                        alphaRef.element = 1.0;
                        banner.setAlpha(0.0F);
                    }
                }
                View view = banner;
                // Posting on the next animation frame runs the event after the current layout
                // pass, not inline with the callback.
                view.postOnAnimation(new BannerEventRunnable(view, alphaRef, surfaceId, context, 0));
                return Unit.INSTANCE;
            case 1:
                ReactContext context2 = (ReactContext) first;
                BannerFrameLayout banner2 = (BannerFrameLayout) second;
                Banner snapshot = (Banner) obj;
                snapshot.getClass();
                String placementId2 = snapshot.getPlacementId();
                // The store is dismissed and the event posted only when both the placement id and
                // the tracking id are non-blank. A null or blank id makes the callback a no-op.
                if (placementId2 != null && !StringsKt.isBlank(placementId2)) {
                    String stableKey = snapshot.getTrackingId();
                    if (stableKey != null && !StringsKt.isBlank(stableKey)) {
                        String trackingId = snapshot.getTrackingId();
                        if (trackingId != null && !StringsKt.isBlank(trackingId)) {
                            // The dismissal is recorded before the event map is built, so case 0
                            // sees this placement as dismissed from now on.
                            BannerStore.shared.forContext(context2).dismiss(placementId2);
                            int surfaceId2 = UIManagerHelper.getSurfaceId(context2);
                            WritableNativeMap map = new WritableNativeMap();
                            String placementId3 = snapshot.getPlacementId();
                            map.putString("placementId", placementId3 == null ? "" : placementId3);
                            String stableKey2 = snapshot.getTrackingId();
                            // Both stableKey and trackingId are filled from getTrackingId, and a
                            // null value is sent as an empty string.
                            map.putString("stableKey", stableKey2 == null ? "" : stableKey2);
                            String trackingId2 = snapshot.getTrackingId();
                            map.putString("trackingId", trackingId2 != null ? trackingId2 : "");
                            banner2.post(new BannerEventRunnable(surfaceId2, banner2, map, context2));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Callback callback = (Callback) first;
                Function1 request = (Function1) second;
                BrazeUser editor = (BrazeUser) obj;
                editor.getClass();
                // The request function turns the user into a result, and that result is handed to
                // the callback with a null third argument.
                BrazeReactModule.instance.invokeCallback(callback, request.invoke(editor), null);
                return Unit.INSTANCE;
            case 3:
                OnceFlag holder = (OnceFlag) first;
                Function0 supplier = (Function0) second;
                Throwable error = (Throwable) obj;
                // compareAndSet lets the supplier run at most once per holder, however many times
                // or from however many threads this fires. The incoming throwable is never used.
                if (holder.done.compareAndSet(false, true)) {
                    supplier.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                EpubReaderController controller = (EpubReaderController) first;
                EpubLocation frame = (EpubLocation) second;
                int intValue = (Integer) obj;
                // The page index arrives on an arbitrary thread, so the page selection runs
                // through runOnUiThread.
                ThreadHelperKtKt.runOnUiThread(() -> {
                    new PageSelectTask(controller, intValue, frame).run();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 5:
                EpubReaderController host = (EpubReaderController) first;
                MotionEvent event = (MotionEvent) second;
                EpubLink footnote = (EpubLink) obj;
                EpubReaderController.Listener handler = host.getListener();
                // A tap that resolved to a link sends an onLink event to the wrapper view. A tap
                // with no link is passed to the listener's onTapReceive as a plain tap.
                if (footnote != null) {
                    RNEpubReaderView view2 = (RNEpubReaderView) handler.getWrapperView();
                    ThemedReactContext context3 = (ThemedReactContext) view2.getContext();
                    int id = view2.getId();
                    String href = footnote.getHref();
                    Pair hrefPair = new Pair("href", href);
                    Iterable iterable = footnote.getAnchorRects();
                    // The initial capacity comes from the iterable's size, or 10 when the size is
                    // not known, and each rect becomes one left/top/right/bottom map.
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Pair[] pairs = new Pair[4];
                        RectF rect = (RectF) iterator.next();
                        pairs[0] = new Pair("left", rect.left);
                        pairs[1] = new Pair("top", rect.top);
                        pairs[2] = new Pair("right", rect.right);
                        pairs[3] = new Pair("bottom", rect.bottom);
                        list.add(WriteableHelperKt.writableMapOf(pairs, null));
                    }
                    Pair pair1 = new Pair("anchorRects", list);
                    String d = footnote.getTitle();
                    Pair titlePair = new Pair("title", d);
                    Boolean isFootnote = footnote.isFootnote();
                    Pair footnotePair = new Pair("isFootnote", isFootnote);
                    Boolean isExternal = !footnote.isInternal();
                    Pair externalPair = new Pair("isExternal", isExternal);
                    Pair[] pairs6 = new Pair[2];
                    // Tap coordinates are converted from pixels by dividing by the display
                    // density; for example, x = 300 px at density 2.0 gives 150.
                    Float x = event.getX() / UnitHelper.INSTANCE.getDensity();
                    pairs6[0] = new Pair("x", x);
                    Float y = event.getY() / UnitHelper.INSTANCE.getDensity();
                    pairs6[1] = new Pair("y", y);
                    WritableMap map2 = WriteableHelperKt.writableMapOf(pairs6, null);
                    Pair pointPair = new Pair("point", map2);
                    Pair[] pairs7 = new Pair[2];
                    // The canvas size is also sent in dp, so the point and canvasSize share one
                    // unit.
                    Float width = UnitHelperKt.pixelToDp(view2.getWidth());
                    pairs7[0] = new Pair("width", width);
                    Float height = UnitHelperKt.pixelToDp(view2.getHeight());
                    pairs7[1] = new Pair("height", height);
                    WritableMap map3 = WriteableHelperKt.writableMapOf(pairs7, null);
                    Pair canvasPair = new Pair("canvasSize", map3);
                    EpubRenderingContext style = ((EpubReaderController) view2.getController()).getRenderingContext();
                    // When there is no rendering context, both isScrollMode and isDoublePageMode
                    // are reported as false.
                    Boolean isScrollMode = style != null ? style.isScrollMode() : false;
                    Pair scrollPair = new Pair("isScrollMode", isScrollMode);
                    EpubRenderingContext doubleStyle = ((EpubReaderController) view2.getController()).getRenderingContext();
                    if (doubleStyle != null) {
                        result = doubleStyle.isDoublePageMode() ? 1 : 0;
                    }
                    Pair[] pairs2 = new Pair[6];
                    pairs2[0] = hrefPair;
                    Pair[] pairs5 = new Pair[4];
                    pairs5[0] = pointPair;
                    pairs5[1] = canvasPair;
                    pairs5[2] = scrollPair;
                    Boolean isDoublePage = result != 0;
                    pairs5[3] = new Pair("isDoublePageMode", isDoublePage);
                    WritableMap map4 = WriteableHelperKt.writableMapOf(pairs5, null);
                    Pair tapPair = new Pair("tapGesture", map4);
                    pairs2[1] = pair1;
                    pairs2[2] = titlePair;
                    pairs2[3] = footnotePair;
                    pairs2[4] = externalPair;
                    pairs2[5] = tapPair;
                    // The payload carries href, anchorRects, title, isFootnote, isExternal and
                    // tapGesture, and tapGesture nests point, canvasSize and both layout flags.
                    ReactHelperKt.receive(context3, id, "onLink", WriteableHelperKt.writableMapOf(pairs2, null));
                } else {
                    handler.onTapReceive(event);
                }
                return Unit.INSTANCE;
            case 6:
                // The context's handler is private to it; its own cancellation removes the block
                // from that handler.
                try {
                    Field handlerField = HandlerContext.class.getDeclaredField("handler");
                    handlerField.setAccessible(true);
                    ((Handler) handlerField.get(first)).removeCallbacks((Runnable) second);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            case 7:
                List list2 = (List) first;
                Function1 function = (Function1) second;
                Object item = obj;
                item.getClass();
                // The function runs only for items already in the list, and the returned Boolean
                // reports whether it ran. A null item throws on getClass first.
                if (list2.contains(item)) {
                    function.invoke(item);
                    result = 1;
                }
                return result != 0;
            case 8:
                Change themeRef = (Change) first;
                ReactViewGroup group = (RNBaseReaderView) second;
                BaseRenderingContext.Builder surface = (BaseRenderingContext.Builder) obj;
                RNTheme theme = (RNTheme) themeRef.getNewValue();
                // A change with a null new value leaves both the builder and the view background
                // untouched.
                if (theme != null) {
                    surface.setTheme(theme);
                    group.setBackgroundColor(theme.getBackgroundColor());
                }
                return Unit.INSTANCE;
            case 9:
                RNEpubReaderView view3 = (RNEpubReaderView) first;
                ThemedReactContext context4 = (ThemedReactContext) view3.getContext();
                RNSource payload2 = (RNSource) second;
                int intValue2 = (Integer) obj;
                if (intValue2 != 0) {
                    success = false;
                }
                // onParsingDone fires only on success and always before onOpen, so a listener sees
                // the book contents before the open result.
                if (success) {
                    int parsedId = view3.getId();
                    // With no parsed book, spineCount is 0.
                    int spineCount = ((EpubReaderController) view3.getController()).getSpineCount();
                    Pair[] pairs9 = new Pair[2];
                    pairs9[0] = new Pair("spineCount", spineCount);
                    List tocItems = view3.createTocItems();
                    pairs9[1] = new Pair("tocItems", tocItems);
                    ReactHelperKt.receive(context4, parsedId, "onParsingDone", WriteableHelperKt.writableMapOf(pairs9, null));
                }
                int openId = view3.getId();
                Pair[] pairs8 = new Pair[3];
                Boolean isSuccess = success;
                pairs8[0] = new Pair("isSuccess", isSuccess);
                String path = payload2.getPath();
                pairs8[1] = new Pair("path", path);
                // The reason text comes from the same status code on success as well, so its
                // content for code 0 depends on getErrorMessage.
                String reason = BookDataSource.Companion.getErrorMessage(intValue2);
                pairs8[2] = new Pair("reason", reason);
                // onOpen fires on every outcome, with isSuccess true only for code 0.
                ReactHelperKt.receive(context4, openId, "onOpen", WriteableHelperKt.writableMapOf(pairs8, null));
                return Unit.INSTANCE;
            case 10:
                ((RNEpubReaderView) obj).goToLocation((String) first, isSuccess2 -> {
                    ((Promise) second).resolve(isSuccess2);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 11:
                ((ReactInstance) obj).loadJSBundle((JSBundleLoader) second);
                return Unit.INSTANCE;
            case 12:
                // The value returned by reload becomes this function's result unchanged.
                return ((ReactHostImpl) first).reload((String) second);
            case 13:
                ValueStore store = (NodeValueStore) first;
                Object key = second;
                Double value = (Double) obj;
                // A null key throws here, before the store is changed.
                key.getClass();
                store.values.put(key, value);
                // commit runs after the put, so the committed state includes the new value.
                store.commit();
                return Unit.INSTANCE;
            case 14:
                Ref.ObjectRef payload = (Ref.ObjectRef) first;
                ScreenStackState state = (ScreenStackState) second;
                Object screen = obj;
                screen.getClass();
                // True when the screen is neither payload.element nor retained, or when its activity
                // state is INACTIVE.
                return screen != payload.element && !CollectionsKt.contains(state.retained, screen)
                        || ((ScreenFragment) screen).getScreen().getActivityState() == Screen.ActivityState.INACTIVE;
            case 15:
                ((BrazeUser) obj).setCustomAttribute((String) ((StepData) first).getFirstArg(), second);
                return Unit.INSTANCE;
            case 16:
                ToolbarHost host2 = (ToolbarHost) first;
                String key2 = (String) second;
                IconResult update = (IconResult) obj;
                Drawable drawable;
                // Unchanged reuses the cached drawable, which is null when nothing is cached under
                // the key. Loaded both records and uses the new drawable.
                if (update.equals(IconResultUnchanged.INSTANCE)) {
                    drawable = (Drawable) host2.iconCache.get(key2);
                } else if (update instanceof IconResultLoaded) {
                    Map icons = host2.iconCache;
                    drawable = ((IconResultLoaded) update).drawable;
                    // The cache field is replaced with the result of MapsKt.plus rather than
                    // mutated through put.
                    host2.iconCache = MapsKt.plus(icons, new Pair(key2, drawable));
                } else {
                    // Any other result type is reported through CastErrorReporter, and the method
                    // returns null without touching the menu.
                    CastErrorReporter.n();
                    return noResult;
                }
                ToolbarMenu menu = host2.getToolbarMenu();
                menu.getClass();
                List items = menu.items;
                List withIcon = ToolbarMenu.withItemIcon(items, key2, drawable);
                // An unchanged list reference means the icon did not alter the items, so the
                // original menu is kept and nothing is applied.
                ToolbarMenu offset = items == withIcon ? menu : ToolbarMenu.copyWithItems(menu, withIcon);
                if (offset != menu) {
                    host2.setToolbarMenu$react_native_screens_release(offset);
                    // While a menu update is already in progress, the new menu is only stored, and
                    // applying it is left to that update.
                    if (!host2.isUpdatingMenu) {
                        host2.applyToolbarMenu();
                    }
                }
                noResult = Unit.INSTANCE;
                return noResult;
            case 17:
                ScreenEventType event5 = (ScreenEventType) first;
                String eventName = (String) second;
                ScreenEventSource sharedElement = (ScreenEventSource) obj;
                sharedElement.getClass();
                EventEmitterRef emitter = sharedElement.getEventEmitter$react_native_screens_release();
                emitter.getClass();
                ((EventDispatcher) emitter.eventDispatcher)
                        .dispatchEvent(new NamedScreenEvent(UIManagerHelper.getSurfaceId((ReactContext) emitter.reactContext), emitter.viewTag, event5, eventName));
                return Unit.INSTANCE;
            case 18:
                ((BrazeUser) obj).setCustomUserAttribute((String) first, (JSONArray) second);
                return Unit.INSTANCE;
            case 19:
                ((BrazeUser) obj).incrementCustomUserAttribute((String) first, (Integer) second);
                return Unit.INSTANCE;
            case 20:
                ((BrazeUser) obj).setCustomAttributeArray((String) first, (String[]) second);
                return Unit.INSTANCE;
            default:
                return VideoManagerModule.b((ReadableMap) first, (VideoManagerModule) second, (VideoViewHandle) obj);
        }
    }
}
