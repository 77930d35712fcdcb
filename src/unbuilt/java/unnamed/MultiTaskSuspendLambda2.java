/*
 * Runs about twenty unrelated coroutine bodies from one SuspendLambda class, and caseIndex picks
 * which body create, invoke and invokeSuspend handle. A caller builds an instance holding the
 * captured receiver and argument. invoke then calls create to get a fresh copy bound to the new
 * continuation and runs invokeSuspend on that copy with Unit. In some cases create takes the
 * receiver from invoke's first parameter instead of copying it. Every body first passes the
 * resumed result to throwOnFailure and then does its own work: config registry updates, image
 * cache reads, a download to disk, a blocking call tied to the parent Job, lifecycle observer
 * setup, error logging, opening a subscription page, React host reloads with an optional reload
 * screen, and a snapshot key check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.g.offerwall.base.ui.list.AOGListFragment;

import com.facebook.react.ReactHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.common.LifecycleState;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import expo.modules.fetch.NativeResponse;
import expo.modules.filesystem.FileSystemFile;
import expo.modules.filesystem.FileSystemFileHandle;
import expo.modules.filesystem.legacy.DownloadOptionsLegacy;
import expo.modules.image.ExpoImageViewWrapper;
import expo.modules.image.Image;
import expo.modules.image.records.ImageErrorEvent;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.updates.reloadscreen.ReloadScreenImageSource;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Coroutine body shared by several call sites; caseIndex selects the block that runs.
 */
public final class MultiTaskSuspendLambda2 extends SuspendLambda implements Function2 {
    /**
     * Second captured value, cast to a different type in each case; it never changes after
     * construction.
     */
    public final Object argument;
    /**
     * Not final because create assigns it after construction in the cases whose receiver comes
     * from invoke's first parameter.
     */
    public Object receiver;
    /**
     * Picks the branch in create, invoke and invokeSuspend; any value above 19 runs the same
     * branch as 20.
     */
    public final int caseIndex;

    /**
     * Used for cases that capture both values up front, so create can copy the pair into a new
     * instance.
     */
    public MultiTaskSuspendLambda2(Object receiver, Object argument, Continuation continuation, int caseIndex) {
        // Arity 2 matches the two parameters of Function2.invoke: the scope or receiver value and
        // the continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Used for cases whose receiver is only known when invoke runs; receiver stays null until
     * create sets it.
     */
    public MultiTaskSuspendLambda2(Object argument, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((BaseOffset) argument, continuation, 0);
                lambda.receiver = value;
                return lambda;
            }
            case 1: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((ConfigKey) argument, continuation, 1);
                lambda.receiver = value;
                return lambda;
            }
            case 2:
                return new MultiTaskSuspendLambda2((WatcherTask) receiver, (CancellableContinuation) argument, continuation, 2);
            case 3:
                return new MultiTaskSuspendLambda2((ReactApplicationContext) receiver, (String) argument, continuation, 3);
            case 4:
                return new MultiTaskSuspendLambda2((Context) receiver, (ImageRequest) argument, continuation, 4);
            case 5:
                return new MultiTaskSuspendLambda2((Function1) receiver, (Image) argument, continuation, 5);
            case 6:
                return new MultiTaskSuspendLambda2((DownloadTask) receiver, (DownloadModule) argument, continuation, 6);
            case 7:
                return new MultiTaskSuspendLambda2((FileSystemFile) receiver, (String) argument, continuation, 7);
            case 8:
                return new MultiTaskSuspendLambda2((FileSystemFileHandle) receiver, (byte[]) argument, continuation, 8);
            case 9:
                return new MultiTaskSuspendLambda2((ExpoImageViewWrapper) receiver, (String) argument, continuation, 9);
            case 10: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((BlockingCall) argument, continuation, 10);
                lambda.receiver = value;
                return lambda;
            }
            case 11: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((Function1) argument, continuation, 11);
                lambda.receiver = value;
                return lambda;
            }
            case 12: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((LifecycleObserverEntry) argument, continuation, 12);
                lambda.receiver = value;
                return lambda;
            }
            case 13: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((ThrowingTask) argument, continuation, 13);
                lambda.receiver = value;
                return lambda;
            }
            case 14:
                return new MultiTaskSuspendLambda2((NativeResponse) receiver, (ListenerEntry) argument, continuation, 14);
            case 15:
                return new MultiTaskSuspendLambda2((ErrorLogWriter) receiver, (Exception) argument, continuation, 15);
            case 16: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((OpenIapModule) argument, continuation, 16);
                lambda.receiver = value;
                return lambda;
            }
            case 17:
                return new MultiTaskSuspendLambda2((ReactHost) receiver, (RecreateContext) argument, continuation, 17);
            case 18:
                return new MultiTaskSuspendLambda2((RelaunchContext) receiver, (ReactHost) argument, continuation, 18);
            case 19: {
                MultiTaskSuspendLambda2 lambda = new MultiTaskSuspendLambda2((Set) argument, continuation, 19);
                lambda.receiver = value;
                return lambda;
            }
            default:
                // Covers case 20 and any larger caseIndex, always building an instance with index
                // 20.
                return new MultiTaskSuspendLambda2((AOGListFragment) receiver, (RecyclerView) argument, continuation, 20);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 10:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 5:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Builds the case-20 instance directly instead of through create; p1 is not used
                // here.
                return new MultiTaskSuspendLambda2((AOGListFragment) receiver, (RecyclerView) argument, (Continuation) p2, 20).invokeSuspend(Unit.INSTANCE);
            case 0:
                return ((MultiTaskSuspendLambda2) create((BaseOffset) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultiTaskSuspendLambda2) create((ConfigRegistry) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MultiTaskSuspendLambda2) create((ConfigRegistry) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            // The body's result is dropped, so case 6 always returns null to the caller; its real
            // outcome goes through the promise.
            case 6:
                ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return null;
            case 7:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((MultiTaskSuspendLambda2) create((SubscriptionInfo) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((MultiTaskSuspendLambda2) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((MultiTaskSuspendLambda2) create((ConfigSnapshot) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (caseIndex) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    BaseOffset baseOffset = (BaseOffset) receiver;
                    if (!(baseOffset instanceof FixedOffset)) {
                        return false;
                    }
                    // True only for a FixedOffset whose value is at most the argument's value;
                    // e.g. 3 against 5 gives true, 5 against 5 gives true, 7 against 5 gives
                    // false.
                    return baseOffset.value > ((BaseOffset) argument).value ? false : true;
                case 1:
                    ConfigRegistry configRegistry = (ConfigRegistry) receiver;
                    ResultKt.throwOnFailure(result);
                    // The registry is the value passed to invoke, and the key is the one captured
                    // when the lambda was built.
                    configRegistry.register((ConfigKey) argument);
                    return Unit.INSTANCE;
                case 2:
                    // The outcome goes to this continuation, not to the return value, which is
                    // always Unit here.
                    CancellableContinuation resultContinuation = (CancellableContinuation) argument;
                    ResultKt.throwOnFailure(result);
                    try {
                        WatcherTask task = (WatcherTask) receiver;
                        // A null result from loadParams leaves map null, so the continuation still
                        // gets an empty Bundle.
                        JSONObject extraParams = ParamsLoader.loadParams(UpdateExtras.EXTRA_PARAMS, task.database, task.config);
                        Map<String, String> map = extraParams != null ? ParamsLoader.parseParams(extraParams) : null;
                        Bundle bundle = new Bundle();
                        if (map != null) {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                bundle.putString(entry.getKey(), entry.getValue());
                            }
                        }
                        // Each map entry becomes a string extra, e.g. a map of "a" to "1" gives a
                        // Bundle whose "a" key holds "1".
                        resultContinuation.resumeWith(bundle);
                    } catch (CancellationException cancellation) {
                        // Cancellation is rethrown so the coroutine still cancels instead of being
                        // reported as a coded error.
                        throw cancellation;
                    } catch (Exception exception) {
                        // A CodedException is passed on as it is; any other exception is wrapped
                        // in UnexpectedException, so the waiting side always receives a
                        // CodedException failure.
                        CodedException codedException = exception instanceof CodedException
                                ? (CodedException) exception
                                : (CodedException) new UnexpectedException(exception);
                        resultContinuation.resumeWith(new ResultFailure(codedException));
                    }
                    return Unit.INSTANCE;
                case 3:
                    // Looks the key up only in the image cache. Any exception, including a null
                    // drawable rejected by requireNonNull, is logged at debug level and becomes a
                    // null result.
                    String key = (String) argument;
                    ResultKt.throwOnFailure(result);
                    try {
                        ImageRequestManager requestManager = com.bumptech.glide.a.c((ReactApplicationContext) receiver);
                        ImageCacheKey cacheKey = new ImageCacheKey(key);
                        // cacheOnly limits the lookup to the cache, and get waits on the request
                        // that submit started before the drawable is wrapped.
                        Drawable drawable = (Drawable) ((ImageRequestBuilder) requestManager.asType(Drawable.class).load(cacheKey).cacheOnly())
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        return new Image(Objects.requireNonNull(drawable));
                    } catch (Exception exception3) {
                        Log.d("ExpoImage", "readFromCacheAsync failed for key \"" + key + "\"", exception3);
                    }
                    return null;
                case 4:
                    ResultKt.throwOnFailure(result);
                    // Unlike case 3, nothing is caught here, so a failed load propagates out of
                    // invokeSuspend through the outer catch.
                    return ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.a.c((Context) receiver).asDefaultType().load((ImageRequest) argument).withCachePolicy(CachePolicy.SELECTED)).withOption(RequestOption.SELECTED))
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                case 5:
                    ResultKt.throwOnFailure(result);
                    // The captured callback receives the bitmap made from the image's drawable,
                    // and its return value becomes the lambda's result.
                    return ((Function1) receiver).invoke(DrawableConversions.toBitmap((Drawable) ((Image) argument).c, 0, 0, 7));
                case 6:
                    ResultKt.throwOnFailure(result);
                    DownloadTask downloadTask = (DownloadTask) receiver;
                    DownloadOptionsLegacy options = downloadTask.options;
                    OkRequest request = downloadTask.request;
                    File destinationFile = downloadTask.file;
                    boolean appendFile = downloadTask.append;
                    PermissionRequest promise = downloadTask.promise;
                    // Starting these as null lets the finally block close only what was actually
                    // opened before a failure.
                    HttpResponse firebaseResponse = null;
                    InputStream bufferedStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        // Runs the request synchronously through the Firebase performance OkHttp
                        // wrapper, so this coroutine waits for the response.
                        firebaseResponse = FirebasePerfOkHttpClient.execute(request);
                        ResponseBody responseBody = firebaseResponse.body;
                        InputStream inputStream = responseBody.byteStream();
                        bufferedStream = new BufferedInputStream(inputStream);
                        // With appendFile true the bytes are added after the file's existing
                        // contents; with false the file is truncated first.
                        fileOutputStream = new FileOutputStream(destinationFile, appendFile);
                        // Copies in 1024-byte chunks until read returns -1; e.g. a 2500-byte body
                        // is written as 1024, 1024, then 452 bytes.
                        byte[] chunk = new byte[1024];
                        while (true) {
                            int readCount = bufferedStream.read(chunk);
                            if (readCount == -1) {
                                break;
                            }
                            fileOutputStream.write(chunk, 0, readCount);
                        }
                        Bundle bundle2 = new Bundle();
                        DownloadModule downloadModule = (DownloadModule) argument;
                        // The result bundle carries the file URI, the HTTP status code and the
                        // headers converted by the module.
                        bundle2.putString("uri", Uri.fromFile(destinationFile).toString());
                        bundle2.putInt("status", firebaseResponse.code);
                        bundle2.putBundle("headers", DownloadModule.buildHeaders(downloadModule, firebaseResponse.headers));
                        // The MD5 is computed over the file as written, and only when the download
                        // options ask for it.
                        boolean computeMd5 = options.getMd5();
                        if (computeMd5) {
                            bundle2.putString("md5", DownloadModule.computeMd5(downloadModule, destinationFile));
                        }
                        firebaseResponse.close();
                        // The promise resolves only after the whole body has been written and the
                        // response closed.
                        promise.resolve(bundle2);
                        return null;
                    } catch (Exception exception4) {
                        // A cancelled request resolves the promise with null instead of rejecting
                        // it.
                        boolean isCanceled = request.canceled;
                        if (isCanceled) {
                            promise.resolve((Object) null);
                        } else {
                            // The message is logged only when it is non-null, but the promise is
                            // rejected either way, with the same tag and the exception.
                            String message = exception4.getMessage();
                            if (message != null) {
                                TypeUtils.consume(Log.e(DownloadConstants.TAG, message));
                            }
                            promise.reject(DownloadConstants.TAG, exception4.getMessage(), exception4);
                        }
                    } finally {
                        // Runs on success and failure alike; closeQuietly skips nulls and ignores
                        // IOExceptions during close.
                        closeQuietly(fileOutputStream);
                        closeQuietly(bufferedStream);
                        if (firebaseResponse != null) {
                            firebaseResponse.close();
                        }
                    }
                    return null;
                case 7:
                    ResultKt.throwOnFailure(result);
                    return ((FileSystemFile) receiver).y0((String) argument);
                case 8:
                    ResultKt.throwOnFailure(result);
                    ((FileSystemFileHandle) receiver).write((byte[]) argument);
                    return Unit.INSTANCE;
                case 9:
                    ResultKt.throwOnFailure(result);
                    // Reports a failed image load by dispatching an ImageErrorEvent carrying the
                    // captured URL through the wrapper's onError dispatcher.
                    ErrorDispatcher onError = ((ExpoImageViewWrapper) receiver).getOnError$expo_image_release();
                    String loadedImageUrl = (String) argument;
                    ServiceHolder serviceHolder = (ServiceHolder) onError;
                    serviceHolder.dispatchEvent(new ImageErrorEvent(loadedImageUrl));
                    return Unit.INSTANCE;
                case 10:
                    // Runs the blocking call on the current thread while it is attached to the
                    // scope's Job. The scope's context must contain a Job, or an
                    // IllegalStateException is thrown before the call starts.
                    CoroutineScope blockingScope = (CoroutineScope) receiver;
                    ResultKt.throwOnFailure(result);
                    CoroutineScopeHolder currentContext = blockingScope.getCoroutineContext();
                    BlockingCall blockingCall = (BlockingCall) argument;
                    try {
                        // lets the checked InterruptedException be caught below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingState blockingState = new BlockingState();
                        RepeatJob parentJob = (RepeatJob) currentContext.get(ErrorReporter.jobKey);
                        if (parentJob == null) {
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + currentContext).toString());
                        }
                        // Attaches the blocking state to the parent Job so that the Job can act on
                        // this call while it runs.
                        blockingState.handle = JobHandleUtils.attach(parentJob, true, blockingState);
                        AtomicIntegerFieldUpdater stateUpdater = BlockingState.STATE;
                        // A state of 0 is confirmed by compareAndSet, and the read is retried if
                        // it changed in between. States 2 and 3 also go on to the call, and any
                        // other state goes to handleState.
                        while (true) {
                            int state = stateUpdater.get(blockingState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingState.handleState(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(blockingState, state, 0)) {
                                continue;
                            }
                            try {
                                // The call's return value is the lambda's result; release runs
                                // whether the call returns or throws.
                                return blockingCall.invoke();
                            } finally {
                                blockingState.release();
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // An interrupt during the call becomes a CancellationException that keeps
                        // the InterruptedException as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interrupted);
                    }
                case 11:
                    ResultKt.throwOnFailure(result);
                    // The registry comes from invoke's first parameter and is handed to the
                    // captured callback.
                    ConfigRegistry targetRegistry = (ConfigRegistry) receiver;
                    ((Function1) argument).invoke(targetRegistry);
                    return Unit.INSTANCE;
                case 12:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) receiver;
                    LifecycleObserverEntry entry = (LifecycleObserverEntry) argument;
                    // The entry is added as an observer when the registry's state is INITIALIZED
                    // or later. Otherwise the scope's Job is cancelled if the context has one.
                    LifecycleRegistry registry = entry.registry;
                    LifecycleStateHolder stateHolder = (LifecycleStateHolder) registry;
                    LifecycleStage currentStage = stateHolder.state;
                    if (currentStage.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                        registry.addObserver(entry);
                    } else {
                        RepeatJob lifecycleJob = (RepeatJob) coroutineScope.getCoroutineContext().get(ErrorReporter.jobKey);
                        if (lifecycleJob != null) {
                            lifecycleJob.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                case 13:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope throwingScope = (CoroutineScope) receiver;
                    throw null;
                case 14:
                    ResultKt.throwOnFailure(result);
                    ArrayList listeners = ((NativeResponse) receiver).f;
                    // Removes from the response's list every element that the SwitchingFunction
                    // predicate built from the captured ListenerEntry matches.
                    MoreCollections.removeIf(listeners, new SwitchingFunction(20, (ListenerEntry) argument));
                    return Unit.INSTANCE;
                case 15:
                    ResultKt.throwOnFailure(result);
                    ErrorLogWriter errorLogWriter = (ErrorLogWriter) receiver;
                    Exception fatalException = (Exception) argument;
                    try {
                        // Writes the exception's toString to expo-error.log in the app's files
                        // directory.
                        File logFile = new File(errorLogWriter.context.getFilesDir(), "expo-error.log");
                        FileUtils.writeText(logFile, fatalException.toString(), Encodings.DEFAULT_CHARSET);
                    } catch (Exception logError) {
                        // A write failure is logged through the writer's logger instead of
                        // propagating out of the coroutine.
                        errorLogWriter.logger.log("Failed to write fatal error to log", logError, LogTag.None, null);
                    }
                    return Unit.INSTANCE;
                case 16:
                    // Context is read before throwOnFailure, so a failed result still requires
                    // argument to be an OpenIapModule.
                    Context context = ((OpenIapModule) argument).context;
                    SubscriptionInfo subscription = (SubscriptionInfo) receiver;
                    ResultKt.throwOnFailure(result);
                    String packageName;
                    // Falls back to the app's own package name when there is no subscription or
                    // when it has no package name.
                    if (subscription == null || (packageName = subscription.packageName) == null) {
                        packageName = context.getPackageName();
                    }
                    String sku = subscription != null ? subscription.sku : null;
                    Uri subscriptionUri;
                    // The sku query parameter is added only for a non-null, non-blank sku; e.g. an
                    // sku of "  " gives the package-only URI.
                    if (sku != null && !StringsKt.isBlank(sku)) {
                        subscriptionUri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName);
                    } else {
                        subscriptionUri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + packageName);
                    }
                    // The view intent is started from the module's context with the flag added
                    // below.
                    Intent intent = new Intent("android.intent.action.VIEW", subscriptionUri);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                case 17:
                    ResultKt.throwOnFailure(result);
                    ReactHost reactHost = (ReactHost) receiver;
                    RecreateContext recreateContext = (RecreateContext) argument;
                    // The activity may be gone from the reference, so the host is resumed only
                    // when it is not already RESUMED and the activity is still available.
                    Activity reactActivity = recreateContext.activityRef != null ? (Activity) recreateContext.activityRef.get() : null;
                    if (reactHost.getLifecycleState() != LifecycleState.RESUMED && reactActivity != null) {
                        reactHost.onHostResume(reactActivity);
                    }
                    // Reload runs in every case, whether or not the host was resumed first.
                    reactHost.reload("Restart from RecreateReactContextProcedure");
                    return Unit.INSTANCE;
                case 18:
                    ResultKt.throwOnFailure(result);
                    // Shows the reload screen when one is configured, then resumes and reloads the
                    // host as case 17 does, with its own reason string.
                    RelaunchContext relaunchContext = (RelaunchContext) receiver;
                    Reference activityRef = relaunchContext.activityRef;
                    ViewRemover reloadScreen = relaunchContext.viewRemover;
                    if (reloadScreen != null) {
                        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
                        // Whenever the screen is not attached, the ReactMarker listener is added.
                        // The view is built and attached is set only when the activity is still
                        // available.
                        if (!reloadScreen.attached) {
                            ReactMarker.addListener(reloadScreen.listener);
                            if (activity != null) {
                                ViewConfig viewConfig = reloadScreen.config;
                                // A missing config falls back to the defaults from ViewConfigs.
                                if (viewConfig == null) {
                                    viewConfig = ViewConfigs.defaults(null);
                                }
                                ViewHolder reloadingView = new ViewHolder(activity);
                                boolean isFullScreen = viewConfig.fullScreen;
                                reloadingView.config = viewConfig;
                                reloadingView.removeAllViews();
                                ReloadScreenImageSource source = viewConfig.imageSource;
                                // A full-screen image gets a background of 0 instead of the
                                // configured color; every other layout uses
                                // viewConfig.backgroundColor.
                                if (source != null && isFullScreen) {
                                    reloadingView.setBackgroundColor(0);
                                } else {
                                    reloadingView.setBackgroundColor(viewConfig.backgroundColor);
                                }
                                if (source != null) {
                                    ImageView imageView = new ImageView(reloadingView.getContext());
                                    ImageView.ScaleType scaleType;
                                    // Maps CONTAIN to FIT_CENTER, COVER to CENTER_CROP, CENTER to
                                    // CENTER and STRETCH to FIT_XY. Any other mode calls
                                    // CastErrorReporter.fail and returns null, which skips both
                                    // the rest of the screen and the reload.
                                    switch (viewConfig.resizeMode) {
                                        case CONTAIN:
                                            scaleType = ImageView.ScaleType.FIT_CENTER;
                                            break;
                                        case COVER:
                                            scaleType = ImageView.ScaleType.CENTER_CROP;
                                            break;
                                        case CENTER:
                                            scaleType = ImageView.ScaleType.CENTER;
                                            break;
                                        case STRETCH:
                                            scaleType = ImageView.ScaleType.FIT_XY;
                                            break;
                                        default:
                                            CastErrorReporter.fail();
                                            return null;
                                    }
                                    imageView.setScaleType(scaleType);
                                    // Full screen fills the parent. Otherwise, when both width and
                                    // height are positive, the image gets a fixed size of width
                                    // and height times scale, with scale 1.0 if missing, converted
                                    // from dp. E.g. 100 by 50 at scale 2 is 200 by 100 dp.
                                    if (isFullScreen) {
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    } else if (source.getWidth() != null && source.getHeight() != null && source.getWidth() > 0.0 && source.getHeight() > 0.0) {
                                        Double scale = source.getScale();
                                        double scaleValue = scale != null ? scale.doubleValue() : 1.0d;
                                        int widthPx = reloadingView.dpToPx((float) (source.getWidth() * scaleValue));
                                        int heightPx = reloadingView.dpToPx((float) (source.getHeight() * scaleValue));
                                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
                                        params.gravity = 17;
                                        imageView.setLayoutParams(params);
                                    } else {
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    }
                                    reloadingView.imageView = imageView;
                                    reloadingView.addView(imageView);
                                    ImageView loadTarget = reloadingView.imageView;
                                    if (loadTarget != null) {
                                        Uri url = source.getUrl();
                                        if (url != null) {
                                            // The image is loaded asynchronously on the view's own
                                            // scope, and only when the source has a URL, so the
                                            // screen shows before the image arrives.
                                            Coroutines.launch$default(reloadingView.scope, null, null, new ImageLoadTask(url, reloadingView, loadTarget, null, 17), 3);
                                        }
                                    }
                                }
                                ProgressConfig progress = viewConfig.progress;
                                // The indicator is an indeterminate, square ProgressBar whose side
                                // is the configured size converted from dp; its tint is applied
                                // only when it has an indeterminate drawable.
                                if (progress.visible) {
                                    Context progressContext = reloadingView.getContext();
                                    ProgressBar indicator = new ProgressBar(progressContext);
                                    indicator.setIndeterminate(true);
                                    int progressSizePx = reloadingView.dpToPx(progress.size.getSize());
                                    FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(progressSizePx, progressSizePx);
                                    progressParams.gravity = 17;
                                    indicator.setLayoutParams(progressParams);
                                    Drawable indeterminateDrawable = indicator.getIndeterminateDrawable();
                                    if (indeterminateDrawable != null) {
                                        indeterminateDrawable.setTint(progress.tint);
                                    }
                                    reloadingView.addView(indicator);
                                }
                                // The screen is added over the activity's content root. If that
                                // view is missing, the screen is not added, but it is still
                                // recorded and marked attached.
                                ViewGroup contentTarget = (ViewGroup) activity.findViewById(android.R.id.content);
                                if (contentTarget != null) {
                                    contentTarget.addView(reloadingView, new ViewGroup.LayoutParams(-1, -1));
                                }
                                // The remover holds the view only through a WeakReference, so this
                                // reference alone does not keep the view alive.
                                reloadScreen.viewRef = new WeakReference<>(reloadingView);
                                reloadScreen.attached = true;
                            }
                        }
                    }
                    // The host is resumed and reloaded even when no reload screen was shown or the
                    // resize mode was valid but the activity was gone.
                    ReactHost relaunchHost = (ReactHost) argument;
                    Activity relaunchActivity = activityRef != null ? (Activity) activityRef.get() : null;
                    if (relaunchHost.getLifecycleState() != LifecycleState.RESUMED && relaunchActivity != null) {
                        relaunchHost.onHostResume(relaunchActivity);
                    }
                    relaunchHost.reload("Restart from RelaunchProcedure");
                    return Unit.INSTANCE;
                case 19:
                    ResultKt.throwOnFailure(result);
                    // Collects the name of each key in the snapshot so the requested names can be
                    // checked against them.
                    Iterable<ConfigKey> snapshotKeys = ((ConfigSnapshot) receiver).entries().keySet();
                    ArrayList<String> keyNames = new ArrayList<>(CollectionSizes.sizeOrDefault(snapshotKeys, 10));
                    for (ConfigKey configKey : snapshotKeys) {
                        keyNames.add(configKey.name);
                    }
                    // The shared Sets.EMPTY instance, compared by identity, always yields true;
                    // any other empty set yields false below.
                    if (argument == Sets.EMPTY) {
                        return true;
                    }
                    Set requestedKeys = (Set) argument;
                    if (requestedKeys != null && requestedKeys.isEmpty()) {
                        return false;
                    }
                    // true as soon as one requested key is missing from the snapshot
                    for (Object element : requestedKeys) {
                        if (!keyNames.contains((String) element)) {
                            return true;
                        }
                    }
                    return false;
                default:
                    ResultKt.throwOnFailure(result);
                    // Also reached for any caseIndex above 19; it passes the captured RecyclerView
                    // to the fragment's delayed impression collection.
                    AOGListFragment listFragment = (AOGListFragment) receiver;
                    listFragment.collectImpressionWithDelay((RecyclerView) argument);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Sends every throwable on unchanged, checked ones included, without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Null input is ignored and an IOException from close is swallowed, so cleanup in a finally
     * block cannot replace an earlier exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
