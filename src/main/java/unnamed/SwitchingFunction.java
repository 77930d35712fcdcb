/*
 * Adapts single-argument callbacks for many unrelated callers by using one class. The kind field
 * picks a branch of invoke, and target holds the object that branch casts and works on. Most
 * branches forward the argument to target, such as a user callback, a dispatcher, a job or a React
 * view, and return Unit. A few branches compute and return a value: a string, a Boolean, a default
 * value or an update-load result. An instance never changes after construction, so the same kind
 * and target apply to every call.
 */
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
import com.braze.models.outgoing.AttributionData;
import com.braze.support.BrazeLogger;
import com.braze.ui.banners.BannerView;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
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
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import net.ixleria.comic.MainApplication;

import org.json.JSONObject;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.jalvinor.reader.comic.RNComicReaderView;
import com.jalvinor.reader.comic.core.ComicReaderController;
import com.jalvinor.reader.core.core.BookDataSource;
import com.jalvinor.reader.core.extension.ReactHelperKt;
import com.jalvinor.reader.core.extension.WriteableHelperKt;
import com.jalvinor.reader.epub.RNEpubReaderView;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchingFunction implements Function1 {
    /**
     * Cases 0 to 28 each have their own branch. Any other value falls to the default branch, which
     * treats target as a Function1 taking a Boolean.
     */
    public final int kind;
    /**
     * Each branch casts target to a different type, so target must match kind, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Always produces kind 17 with the job as target. The handle argument is not stored.
     */
    public SwitchingFunction(Job job, DisposableHandle handle) {
        this.kind = 17;
        this.target = job;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Renders one element for a collection's string form. The collection itself prints
                // as "(this Collection)", so a collection that contains itself does not recurse
                // without end.
                return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                Activity activity = (Activity) this.target;
                Reference reference = (WeakReference) obj;
                reference.getClass();
                // Returns true when the weak reference is cleared or points at this activity. It
                // returns false only while the reference still holds a different activity.
                return reference.get() != activity && reference.get() != null ? false : true;
            }
            case 2: {
                // The banner height is forwarded only when a height callback is set. The branch
                // returns Unit in both cases.
                Function1 heightCallback = ((BannerView) this.target).getHeightCallback();
                if (heightCallback != null) {
                    heightCallback.invoke((Double) obj);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AttributionData attributionData = (AttributionData) this.target;
                BrazeUser userAttributeEditor = (BrazeUser) obj;
                userAttributeEditor.getClass();
                try {
                    // A failure is logged, not rethrown, so the result is Unit either way.
                    userAttributeEditor.setAttributionData(attributionData);
                } catch (Exception e) {
                    BrazeLogger.INSTANCE.brazelog(userAttributeEditor, BrazeLogger.Priority.W, e, false, () -> "Failed to set attribution data.");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Callback callback = (Callback) this.target;
                BrazeUser userAttributeEditor2 = (BrazeUser) obj;
                userAttributeEditor2.getClass();
                // A blank user ID, whether empty or only whitespace, reports "User ID not found."
                // with a null result. Otherwise the ID is passed as the result with a null error.
                if (StringsKt.isBlank(userAttributeEditor2.getUserId())) {
                    BrazeReactModule.instance.invokeCallback(callback, null, "User ID not found.");
                } else {
                    BrazeReactModule.instance.invokeCallback(callback, userAttributeEditor2.getUserId(), null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Function2 binaryCallback = (Function2) this.target;
                Object[] args = (Object[]) obj;
                args.getClass();
                // The array must have at least two elements, or an ArrayIndexOutOfBoundsException
                // is thrown. Elements past the second are ignored.
                Object first = args[0];
                Object second = args[1];
                binaryCallback.invoke(first, second);
                return Unit.INSTANCE;
            }
            case 6:
                return DefaultBannerWebViewClientListener.parseUseWebViewFromQueryBundle((Bundle) this.target);
            case 7: {
                WatcherTask watcherTask = (WatcherTask) this.target;
                Object watchedValue = obj;
                watchedValue.getClass();
                WatcherState watcherState = watcherTask.state;
                watcherState.getClass();
                // Overwrites the shared state with the newest value. A null value is rejected by
                // the getClass check above, so the state never becomes null here.
                watcherState.current = watchedValue;
                return Unit.INSTANCE;
            }
            case 8:
                return EnumConverter.a((EnumConverter) this.target, obj);
            case 9: {
                SlideAnimation slideAnimation = (SlideAnimation) this.target;
                View view = (View) obj;
                view.getClass();
                // Resetting the translation to 0 first makes each call slide from rest to offsetY,
                // over 300 ms with deceleration, even if an earlier animation left the view
                // shifted.
                view.setTranslationY(0.0f);
                view.animate().setDuration(300L).setInterpolator(new DecelerateInterpolator()).translationY(slideAnimation.offsetY);
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 variantHolder = (Function1) this.target;
                double doubleValue = (Double) obj;
                // The raw double is wrapped in a NumericValue before it reaches the callback.
                variantHolder.invoke(new NumericValue(doubleValue));
                return Unit.INSTANCE;
            }
            case 11: {
                UpdateCheckProcedure responseHandler = (UpdateCheckProcedure) this.target;
                UpdateResponse response = (UpdateResponse) obj;
                response.getClass();
                Object result = null;
                DirectiveResponsePart directivePart = response.directivePart;
                UpdateDirective directive;
                // A directive, when present, takes precedence over a manifest, so the manifest is
                // read only when there is no directive.
                if (directivePart != null) {
                    directive = directivePart.directive;
                } else {
                    directive = null;
                }
                if (directive != null) {
                    // A no-update or roll-back directive means there is no new update to load, so
                    // the result holds false.
                    if (directive instanceof NoUpdateAvailableDirective || directive instanceof RollBackDirective) {
                        result = new OnUpdateResponseLoadedResult(false);
                    } else {
                        CastErrorReporter.n();
                    }
                } else {
                    ManifestResponsePart manifestPart = response.manifestPart;
                    if (manifestPart != null) {
                        UpdateManifest manifest = manifestPart.update;
                        SelectionPolicy policy = responseHandler.selectionPolicy;
                        // The selection policy compares the manifest's update with the currently
                        // launched one. It uses the manifest filters from the response headers, or
                        // null when there are no headers.
                        UpdateEntity metadata = manifest.updateEntity();
                        UpdateEntity currentMetadata = responseHandler.launchedUpdate();
                        ResponseHeaderData headerData = response.headerData;
                        JSONObject headers = null;
                        if (headerData != null) {
                            headers = headerData.manifestFilters();
                        }
                        result = new OnUpdateResponseLoadedResult(policy.shouldLoadNewUpdate(metadata, currentMetadata, headers));
                    } else {
                        // With neither a directive nor a manifest, the result is a false one.
                        result = new OnUpdateResponseLoadedResult(false);
                    }
                }
                return result;
            }
            case 12: {
                Serializer sessionStorageHandler = (Serializer) this.target;
                CorruptionException exception = (CorruptionException) obj;
                exception.getClass();
                // Corrupt session data is logged as a warning, and the serializer's default value
                // is returned in its place, so the read goes on instead of failing.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return sessionStorageHandler.getDefaultValue();
            }
            case 13: {
                EventEmittingView emittingView = (EventEmittingView) this.target;
                int intValue = (Integer) obj;
                EventEmitterRef emitter = emittingView.getEmitter();
                // An event is sent only while the view has an emitter. It carries the surface id,
                // the view tag and the integer value.
                if (emitter != null) {
                    ((EventDispatcher) emitter.eventDispatcher).dispatchEvent(new ValueChangeEvent(UIManagerHelper.getSurfaceId((ReactContext) emitter.reactContext), emitter.viewTag, intValue));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                MainApplication mainApplication = (MainApplication) this.target;
                String str = (String) obj;
                int initState = MainApplication.initState;
                // Registers the received push token with the Braze instance for this application.
                Braze.getInstance(mainApplication).setRegisteredPushToken(str);
                return Unit.INSTANCE;
            }
            case 15:
                return ((IndexHandler) this.target).onIndex((Integer) obj);
            case 16:
                ((MountItemDispatcher) this.target).addViewCommandMountItem((DispatchCommandMountItem) obj);
                return Unit.INSTANCE;
            case 17: {
                Job job = (Job) this.target;
                Throwable throwable = (Throwable) obj;
                // The job is cancelled with no cause, whatever throwable was passed in.
                job.cancel(null);
                return Unit.INSTANCE;
            }
            case 18: {
                // Each view tag of the set goes into the array being built.
                ReadableArrayBuilder builder = (ReadableArrayBuilder) obj;
                // Every element of the set must be an Integer, or the cast throws.
                for (Object tag : (Set) this.target) {
                    builder.add((Integer) tag);
                }
                return Unit.INSTANCE;
            }
            case 19:
                return NativeProxy.f((NativeProxy) this.target, (Function0) obj);
            case 20: {
                Object checker = this.target;
                // Applies the function given as obj to target. A null Boolean result is rejected.
                Boolean visible = (Boolean) ((Function1) obj).invoke(checker);
                visible.getClass();
                return visible;
            }
            case 21: {
                BillingClient billingClient = (BillingClient) this.target;
                CallbackHandler resultCallback = (CallbackHandler) obj;
                // Requests the billing configuration with default parameters. The callback
                // receives the answer through the adapter.
                billingClient.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(), new BillingCallbackAdapter(resultCallback, 4));
                return Unit.INSTANCE;
            }
            case 22: {
                SerialDescriptor descriptor = (SerialDescriptor) this.target;
                int intValue2 = (Integer) obj;
                // Formats one element as "name: serialName". For example, element 0 named "id"
                // whose descriptor has serial name "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.getElementName(intValue2) + ": " + descriptor.getElementDescriptor(intValue2).getSerialName();
            }
            case 23: {
                Function1 commandCallback = (Function1) this.target;
                Boolean value = (Boolean) obj;
                value.getClass();
                // Cases 23 to 26 and the default branch behave the same way: a non-null Boolean is
                // handed to the callback held in target.
                commandCallback.invoke(value);
                return Unit.INSTANCE;
            }
            case 24: {
                Function1 commandCallback2 = (Function1) this.target;
                Boolean value2 = (Boolean) obj;
                value2.getClass();
                commandCallback2.invoke(value2);
                return Unit.INSTANCE;
            }
            case 25: {
                Function1 commandCallback3 = (Function1) this.target;
                Boolean value3 = (Boolean) obj;
                value3.getClass();
                commandCallback3.invoke(value3);
                return Unit.INSTANCE;
            }
            case 26: {
                Function1 commandCallback4 = (Function1) this.target;
                Boolean value4 = (Boolean) obj;
                value4.getClass();
                commandCallback4.invoke(value4);
                return Unit.INSTANCE;
            }
            case 27: {
                RNComicReaderView readerView = (RNComicReaderView) this.target;
                int intValue3 = (Integer) obj;
                // Code 0 means the book opened. Any other code is a failure, and the reason text
                // comes from BookDataSource.getErrorMessage for that code.
                boolean isSuccess = intValue3 == 0;
                ThemedReactContext context = (ThemedReactContext) readerView.getContext();
                int id = readerView.getId();
                Pair pair = new Pair<>("isSuccess", isSuccess);
                // path is null when nothing is open.
                Object path = ((ComicReaderController) readerView.getController()).getPath();
                Pair[] pairs = new Pair[3];
                pairs[0] = pair;
                pairs[1] = new Pair<>("path", path);
                pairs[2] = new Pair<>("reason", BookDataSource.getErrorMessage(intValue3));
                // Sends "onOpen" to JavaScript for this view's id, with isSuccess, path and reason
                // in one map.
                ReactHelperKt.receive(context, id, "onOpen", WriteableHelperKt.writableMapOf(pairs, null));
                return Unit.INSTANCE;
            }
            case 28: {
                RNEpubReaderView parsingView = (RNEpubReaderView) this.target;
                Pair[] pairs = new Pair[1];
                Double progress = (Double) obj;
                progress.getClass();
                ThemedReactContext context = (ThemedReactContext) parsingView.getContext();
                int id = parsingView.getId();
                pairs[0] = new Pair<>("progress", progress);
                // Reports parsing progress as "onParsingProgress", with the progress value for
                // this view's id.
                ReactHelperKt.receive(context, id, "onParsingProgress", WriteableHelperKt.writableMapOf(pairs, null));
                return Unit.INSTANCE;
            }
            default: {
                Function1 commandCallback5 = (Function1) this.target;
                Boolean value5 = (Boolean) obj;
                value5.getClass();
                commandCallback5.invoke(value5);
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
