package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.GetBillingConfigParams;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.ui.banners.BannerView;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.fabric.mounting.MountItemDispatcher;
import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.reanimated.NativeProxy;

import io.github.expo.modules.v2.converters.EnumConverter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import net.ixleria.comic.MainApplication;

import org.json.JSONObject;

/**
 * One Function1 whose behaviour is chosen by kind. target is cast to the type that kind expects,
 * so a mismatched kind and target fail with ClassCastException only when invoke runs.
 */
public final class SwitchingFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Always kind 17. handle is not stored.
     */
    public SwitchingFunction(CancellableJob job, JobHandle handle) {
        this.kind = 17;
        this.target = job;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // A collection that contains itself prints a placeholder instead of recursing
                // without end.
                return obj == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                Activity activity = (Activity) this.target;
                Reference reference = (WeakReference) obj;
                reference.getClass();
                // True when the reference is cleared or holds this activity. False only for a
                // live, different activity.
                return reference.get() != activity && reference.get() != null ? false : true;
            }
            case 2: {
                Function1 heightCallback = ((BannerView) this.target).getHeightCallback();
                if (heightCallback != null) {
                    heightCallback.invoke((Double) obj);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AttributionData attributionData = (AttributionData) this.target;
                UserAttributeEditor userAttributeEditor = (UserAttributeEditor) obj;
                userAttributeEditor.getClass();
                try {
                    // A launch failure is logged, not rethrown, so the result is Unit either way.
                    CoroutineLaunchKt.launch(bo.app.lg.a, null, null, new bo.app.m3(userAttributeEditor, attributionData, null), 3);
                } catch (Exception e) {
                    LogMessageProvider messageProvider = new LogMessageProvider(13);
                    x90.b(userAttributeEditor, ErrorCategory.W, e, false, messageProvider, 4);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Callback callback = (Callback) this.target;
                BrazeUser userAttributeEditor2 = (BrazeUser) obj;
                userAttributeEditor2.getClass();
                // A blank user ID goes back as an error message, never as a value.
                if (StringsKt.isBlank(userAttributeEditor2.getUserId())) {
                    BrazeReactModule.instance.invokeCallback(callback, null, "User ID not found.");
                } else {
                    BrazeReactModule.instance.invokeCallback(callback, userAttributeEditor2.getUserId(), null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                BinaryCallback binaryCallback = (BinaryCallback) this.target;
                Object[] args = (Object[]) obj;
                args.getClass();
                // Needs at least two elements, or ArrayIndexOutOfBoundsException is thrown. Extra
                // elements are ignored.
                Object first = args[0];
                Object second = args[1];
                ((Function2) binaryCallback).invoke(first, second);
                return Unit.INSTANCE;
            }
            case 6:
                return ((DefaultBannerWebViewClientListener.Companion) null).b((Bundle) this.target, (String) obj);
            case 7: {
                WatcherTask watcherTask = (WatcherTask) this.target;
                WatchedValue watchedValue = (WatchedValue) obj;
                watchedValue.getClass();
                WatcherState watcherState = watcherTask.state;
                watcherState.getClass();
                // Overwrites the previous value without comparing it.
                watcherState.current = watchedValue;
                return Unit.INSTANCE;
            }
            case 8:
                return EnumConverter.a((EnumConverter) this.target, obj);
            case 9: {
                SlideAnimation slideAnimation = (SlideAnimation) this.target;
                View view = (View) obj;
                view.getClass();
                // Resetting to 0 first makes every run start at rest and slide to offsetY over 300
                // ms, even if a run was already in progress.
                view.setTranslationY(0.0f);
                view.animate().setDuration(300L).setInterpolator(new DecelerateInterpolator()).translationY(slideAnimation.offsetY);
                return Unit.INSTANCE;
            }
            case 10: {
                VariantHolder variantHolder = (VariantHolder) this.target;
                // Unboxing a null obj throws NullPointerException.
                double doubleValue = (Double) obj;
                variantHolder.update(new NumericValue(doubleValue));
                return Unit.INSTANCE;
            }
            case 11: {
                ResponseHandler responseHandler = (ResponseHandler) this.target;
                ServerResponse response = (ServerResponse) obj;
                response.getClass();
                Object result = null;
                // A directive takes priority over a manifest. Only no-action and fallback
                // directives are accepted, and any other directive throws.
                DirectivePart directivePart = response.directivePart;
                ResponseDirective directive;
                if (directivePart != null) {
                    directive = directivePart.directive;
                } else {
                    directive = null;
                }
                if (directive != null) {
                    if (directive instanceof NoActionDirective || directive instanceof FallbackDirective) {
                        result = new mw3(false);
                    } else {
                        CastErrorReporter.throwNoBranch();
                    }
                } else {
                    ManifestPart manifestPart = response.manifestPart;
                    if (manifestPart != null) {
                        ManifestData manifest = manifestPart.manifest;
                        LoadPolicy policy = responseHandler.policy;
                        ManifestMetadata metadata = manifest.getMetadata();
                        ManifestMetadata currentMetadata = responseHandler.currentMetadata;
                        HeaderData headerData = response.headerData;
                        // Headers are optional, and the policy gets null when they are absent.
                        JSONObject headers = null;
                        if (headerData != null) {
                            headers = headerData.toJson();
                        }
                        result = new mw3(policy.shouldLoad(metadata, currentMetadata, headers));
                    } else {
                        // With neither a directive nor a manifest, the result is a false mw3.
                        result = new mw3(false);
                    }
                }
                return result;
            }
            case 12: {
                SessionStorageHandler sessionStorageHandler = (SessionStorageHandler) this.target;
                StoreCorruptionException exception = (StoreCorruptionException) obj;
                exception.getClass();
                // Corrupt session data is logged and replaced by a fresh session, so the read does
                // not fail.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new StoredSession(sessionStorageHandler.sessionSource.createSession(null), null, null);
            }
            case 13: {
                EventEmittingView emittingView = (EventEmittingView) this.target;
                int intValue = (Integer) obj;
                EventEmitterBase emitter = (PresentationCallback) emittingView.emitter$delegate.getValue(emittingView, EventEmittingView.$$delegatedProperties[0]);
                // No event is sent while the emitter is unavailable.
                if (emitter != null) {
                    ((EventDispatcher) emitter.dispatcher).dispatchEvent(new ValueChangeEvent(UIManagerHelper.getSurfaceId((ReactContext) emitter.context), emitter.viewId, intValue));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MainApplication mainApplication = (MainApplication) this.target;
                String str = (String) obj;
                int initState = MainApplication.initState;
                Braze.getInstance(mainApplication).setRegisteredPushToken(str);
                return Unit.INSTANCE;
            }
            case 15:
                return ((IndexHandler) this.target).onIndex((Integer) obj);
            case 16:
                return MountItemDispatcher.d((MountItemDispatcher) this.target, (DispatchCommandMountItem) obj);
            case 17: {
                CancellableJob job = (CancellableJob) this.target;
                Throwable throwable = (Throwable) obj;
                // The throwable is ignored. Whatever it is, the job is cancelled with a null
                // cause.
                job.cancel(null);
                return Unit.INSTANCE;
            }
            case 18:
                return NativeAnimatedModule.a((Set) this.target, (ReadableArrayBuilder) obj);
            case 19:
                return NativeProxy.f((NativeProxy) this.target, (Supplier2) obj);
            case 20: {
                JsxVisibilityChecker checker = (JsxVisibilityChecker) this.target;
                // A null result from the passed function throws here.
                Boolean visible = (Boolean) ((Function1) obj).invoke(checker);
                visible.getClass();
                return visible;
            }
            case 21: {
                BillingClient billingClient = (BillingClient) this.target;
                BillingResultCallback resultCallback = (BillingResultCallback) obj;
                // Uses default params. The result reaches resultCallback through the adapter.
                billingClient.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(), new BillingCallbackAdapter(resultCallback, 4));
                return Unit.INSTANCE;
            }
            case 22: {
                TypeDescriptor descriptor = (TypeDescriptor) this.target;
                int intValue2 = (Integer) obj;
                // Example: index 2 named "id" whose element type name is "Int" gives "id: Int".
                return descriptor.getName(intValue2) + ": " + descriptor.getElementType(intValue2).getTypeName();
            }
            // Cases 23 to 26 and the default branch behave the same. A null value throws before
            // the callback runs.
            case 23: {
                ModuleCommandCallback commandCallback = (ModuleCommandCallback) this.target;
                Boolean value = (Boolean) obj;
                value.getClass();
                commandCallback.invoke(value);
                return Unit.INSTANCE;
            }
            case 24: {
                ModuleCommandCallback commandCallback2 = (ModuleCommandCallback) this.target;
                Boolean value2 = (Boolean) obj;
                value2.getClass();
                commandCallback2.invoke(value2);
                return Unit.INSTANCE;
            }
            case 25: {
                ModuleCommandCallback commandCallback3 = (ModuleCommandCallback) this.target;
                Boolean value3 = (Boolean) obj;
                value3.getClass();
                commandCallback3.invoke(value3);
                return Unit.INSTANCE;
            }
            case 26: {
                ModuleCommandCallback commandCallback4 = (ModuleCommandCallback) this.target;
                Boolean value4 = (Boolean) obj;
                value4.getClass();
                commandCallback4.invoke(value4);
                return Unit.INSTANCE;
            }
            case 27: {
                PagedReaderView readerView = (PagedReaderView) this.target;
                int intValue3 = (Integer) obj;
                // Code 0 means success. Any other code is a failure, and describe supplies its
                // reason.
                boolean isSuccess = intValue3 == 0;
                ThemedReactContext context = readerView.reactContext2;
                int id = readerView.getId();
                Pair pair = new Pair<>("isSuccess", isSuccess);
                ImageDownloadConfig config = ((ReaderController) readerView.getController()).downloadConfig;
                // path is null when no download config is set.
                Object path = config != null ? (String) config.value : null;
                Pair[] pairs = new Pair[3];
                pairs[0] = pair;
                pairs[1] = new Pair<>("path", path);
                pairs[2] = new Pair<>("reason", OpenResultReasons.describe(intValue3));
                ResultUtils.emitEvent(context, id, "onOpen", CommonUtils.mapOf(pairs));
                return Unit.INSTANCE;
            }
            case 28: {
                ParsingReaderView parsingView = (ParsingReaderView) this.target;
                Pair[] pairs = new Pair[1];
                Double progress = (Double) obj;
                // A null progress throws before any event is emitted.
                progress.getClass();
                ThemedReactContext context = parsingView.reactContext;
                int id = parsingView.getId();
                pairs[0] = new Pair<>("progress", progress);
                ResultUtils.emitEvent(context, id, "onParsingProgress", CommonUtils.mapOf(pairs));
                return Unit.INSTANCE;
            }
            default: {
                ModuleCommandCallback commandCallback5 = (ModuleCommandCallback) this.target;
                Boolean value5 = (Boolean) obj;
                value5.getClass();
                commandCallback5.invoke(value5);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind selects the branch in invoke. Any value outside 0 to 28, negatives included, runs the
     * default branch.
     */
    public SwitchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
