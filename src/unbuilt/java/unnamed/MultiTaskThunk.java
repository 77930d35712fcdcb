/*
 * Bundles many unrelated one-shot tasks behind a single zero-argument supplier. The constructor
 * stores two untyped operands and a case number, and invoke casts the operands to the types that
 * case expects and runs it. The cases deliver a supplier's result to a deferred callback, request
 * a refresh for a list, run the client's full startup sequence, compose log message texts, step
 * fling and scroll animations, and forward to builder and parser helpers. Any throwable, including
 * a ClassCastException from mismatched operands, escapes invoke unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.banners.BannerView;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.facebook.common.webp.WebpBitmapFactory;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;
import com.jalvinor.reader.epub.core.EpubReaderController;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import org.json.JSONArray;

/**
 * Runs one of several small tasks over two stored values, chosen by {@code switchValue}.
 */
public final class MultiTaskThunk implements Supplier2 {
    /**
     * Any value outside 0 to 28, negatives included, reaches the default builder case.
     */
    public final int switchValue;
    public final Object value1;
    public final Object value2;

    public MultiTaskThunk(Object value1, Object value2, int switchValue) {
        this.switchValue = switchValue;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final Object invoke() {
        try {
            Object t2 = this.value2;
            Object t = this.value1;
            switch (this.switchValue) {
                case 0:
                    {
                        DeferredImpl deferred = (DeferredImpl) t;
                        Supplier2 supplier = (Supplier2) t2;
                        // The supplier runs first and its result goes to the callback. A throw
                        // from either propagates out of invoke.
                        deferred.callback.invoke(supplier.invoke());
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        EventCursor eventCursor = (EventCursor) t;
                        WeakReference reference = (WeakReference) t2;
                        return new CursorReference(eventCursor, reference);
                    }
                case 2:
                    return BackgroundInAppMessagePreparer.f((InAppMessageData) t, (String) t2);
                case 3:
                    return BannerView.f((String) t, (BannerView) t2);
                case 4:
                    {
                        BrazeClient brazeClient = (BrazeClient) t;
                        ArrayList list = (ArrayList) t2;
                        // When the client is disabled for refresh events, nothing is requested and
                        // Unit is returned at once.
                        boolean disabled = brazeClient.isDisabledFor(RefreshEvent.class);
                        bo.app.ya eventMessenger = brazeClient.eventMessenger;
                        Unit unit;
                        if (disabled) {
                            unit = Unit.INSTANCE;
                        } else {
                            bo.app.p0.m.a(list);
                            // If the manager's k.d() check passes, the list goes on as
                            // client-initiated. Otherwise an info message is logged, an r0
                            // instance is handed to the manager's i, and a default result with
                            // code 3 is published on the event messenger.
                            if (((bo.app.cj) brazeClient.getManager()).k.d()) {
                                ((bo.app.cj) brazeClient.getManager()).y.a(list, bo.app.e3.CLIENT_INITIATED);
                            } else {
                                RefreshLogMessage message = new RefreshLogMessage(29);
                                SdkLogger.log(brazeClient, LogPriority.I, null, false, message, 6);
                                ((bo.app.cj) brazeClient.getManager()).i.e(bo.app.r0.class, new bo.app.r0());
                                RefreshPayload payload = RefreshPayload.DEFAULT;
                                RefreshResult result = new RefreshResult(payload, 3);
                                ((EventBus) eventMessenger).publish(RefreshEvent.class, result);
                            }
                            unit = Unit.INSTANCE;
                        }
                        return unit;
                    }
                case 5:
                    {
                        BrazeClient brazeClient = (BrazeClient) t;
                        Context context = (Context) t2;
                        LogPriority error = LogPriority.E;
                        SdkLogger logger = SdkLogger.INSTANCE;
                        // prepare runs before the configuration provider is rebuilt from the
                        // application context, and every later step reads that rebuilt provider.
                        brazeClient.prepare();
                        Context applicationContext = brazeClient.applicationContext;
                        brazeClient.configurationProvider = new ConfigurationProvider(applicationContext);
                        ClientCompanion companion = BrazeClient.Companion;
                        String override = companion.getOverrideValue(brazeClient.getConfigurationProvider());
                        // hasOverride is true only for a non-null, non-blank override value.
                        brazeClient.hasOverride = !(override == null || TextUtil.isBlank(override));
                        bo.app.z5 startupStore = ClientCompanion.getStartupStore(applicationContext);
                        ConfigurationProvider configuration = brazeClient.getConfigurationProvider();
                        StorageReader reader = startupStore.a;
                        ConfigKey delayedInitKey = ConfigKey.DELAYED_INIT_SET_DURING_RUNTIME_FLAG;
                        Boolean falseValue = Boolean.FALSE;
                        Boolean setDuringRuntime = reader.readBoolean(delayedInitKey, falseValue);
                        Boolean trueValue = Boolean.TRUE;
                        // b(true) is called only when the stored runtime flag does not match TRUE
                        // and delayed initialization is enabled.
                        if (!ac3.e(setDuringRuntime, trueValue) && configuration.isDelayedInitializationEnabled()) {
                            startupStore.b(true);
                        }
                        // The flag is read again after the possible b call, so c stores the
                        // analytics behavior only when that fresh read still does not match TRUE.
                        if (!ac3.e(startupStore.a.readBoolean(delayedInitKey, falseValue), trueValue)) {
                            startupStore.c(configuration.getDelayedInitializationAnalyticsBehavior());
                        }
                        int loggerInitialLogLevel = brazeClient.getConfigurationProvider().getLoggerInitialLogLevel();
                        boolean levelInitialized = SdkLogger.levelInitialized;
                        LogPriority warn = LogPriority.W;
                        // The configured level is applied only if no level was initialized before.
                        // If a system property already took control, the ignored level is only
                        // logged as a warning.
                        if (!levelInitialized) {
                            if (!SdkLogger.systemPropertyOverride) {
                                SdkLogger.levelInitialized = true;
                                SdkLogger.logLevel = loggerInitialLogLevel;
                            } else {
                                SdkLogger.log(logger, warn, null, false,
                                        new LogLevelMessage(loggerInitialLogLevel, 0), 6);
                            }
                        }
                        String brazeTag = ClientCompanion.getSystemProperty("log.tag.BRAZE");
                        // Either the legacy tag or the current tag set to "verbose" (trimmed, any
                        // case) forces level 2 and marks the level as property-controlled. A later
                        // configured level then takes the warning branch.
                        boolean legacyVerbose = "verbose"
                                .equalsIgnoreCase(TextUtil.trim(ClientCompanion.getSystemProperty("log.tag.APPBOY")).toString());
                        LogPriority info = LogPriority.I;
                        if (legacyVerbose || "verbose".equalsIgnoreCase(TextUtil.trim(brazeTag).toString())) {
                            if (!SdkLogger.systemPropertyOverride) {
                                SdkLogger.levelInitialized = true;
                                SdkLogger.logLevel = 2;
                            } else {
                                SdkLogger.log(logger, warn, null, false, new LogLevelMessage(2, 0), 6);
                            }
                            SdkLogger.systemPropertyOverride = true;
                            SdkLogger.log(logger, info, null, false, new VerboseLogMessage(10), 6);
                        }
                        // flagReader is created once and cached in a static field. A true a() or
                        // an already disabled companion disables the client.
                        bo.app.fg flagReader = BrazeClient.flagReader;
                        if (flagReader == null) {
                            flagReader = new bo.app.fg(context);
                            BrazeClient.flagReader = flagReader;
                        }
                        if (flagReader.a() || companion.isDisabled()) {
                            companion.setDisabled(true);
                        }
                        // These four providers must exist before the manager is assembled below,
                        // where three of them are checked for null. Two are keyed by the API key.
                        String apiKey = brazeClient.getConfigurationProvider().getBrazeApiKey().value;
                        brazeClient.pushDeliveryManager = new bo.app.be(applicationContext, apiKey);
                        brazeClient.deviceIdProvider = new bo.app.k6(applicationContext, apiKey);
                        brazeClient.offlineUserStorageProvider = new bo.app.xc(applicationContext);
                        ConfigurationProvider registrationConfiguration = brazeClient.getConfigurationProvider();
                        brazeClient.registrationProvider = new bo.app.ne(applicationContext, registrationConfiguration);
                        String customEndpoint = brazeClient.getConfigurationProvider().getCustomEndpoint();
                        // Only a non-null, non-blank custom endpoint is installed.
                        if (customEndpoint != null && !TextUtil.isBlank(customEndpoint)) {
                            String endpointToCheck = brazeClient.getConfigurationProvider().getCustomEndpoint();
                            boolean find;
                            if (endpointToCheck != null) {
                                PatternHolder endpointPattern = EndpointPatterns.ENDPOINT_PATTERN;
                                find = endpointPattern.pattern.matcher(endpointToCheck).find();
                            } else {
                                EndpointPatterns patterns = EndpointPatterns.INSTANCE;
                                find = false;
                            }
                            // A match of ENDPOINT_PATTERN only logs a block of warnings; the
                            // endpoint is installed either way.
                            if (find) {
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(10), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(20), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(23), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(20), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(24), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(25), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(26), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(27), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(28), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(20), 6);
                                SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(10), 6);
                            }
                            String endpoint = brazeClient.getConfigurationProvider().getCustomEndpoint();
                            // the provider is built under the lock and stored while holding it a second time
                            ReentrantLock lock = BrazeClient.endpointLock;
                            lock.lock();
                            try {
                                CustomEndpointProvider provider = new CustomEndpointProvider(endpoint, 0);
                                // ReentrantLock lets the holding thread lock again. Each lock is
                                // paired with an unlock in its own finally block, so the hold
                                // count returns to zero even if construction throws.
                                lock.lock();
                                try {
                                    BrazeClient.endpointProvider = provider;
                                } finally {
                                    lock.unlock();
                                }
                            } finally {
                                lock.unlock();
                            }
                        }
                        // Any exception in push registration is logged at error level and skips
                        // completeSetup, but startup still goes on to manager creation.
                        try {
                            if (brazeClient.getConfigurationProvider().isFirebaseCloudMessagingRegistrationEnabled()) {
                                bo.app.ab registration = brazeClient.getRegistrationProvider();
                                bo.app.v9 firebaseRegistrar = new bo.app.v9(context, registration);
                                // When a() is false, the sender id key is never read and a warning
                                // is logged instead.
                                if (firebaseRegistrar.a()) {
                                    SdkLogger.log(brazeClient, info, null, false, new StartupLogMessage(11), 6);
                                    String firebaseCloudMessagingSenderIdKey = brazeClient.getConfigurationProvider()
                                            .getFirebaseCloudMessagingSenderIdKey();
                                    // A null sender id key skips registration with a key, while
                                    // the info message is still logged.
                                    if (firebaseCloudMessagingSenderIdKey != null) {
                                        firebaseRegistrar.a(firebaseCloudMessagingSenderIdKey);
                                    }
                                } else {
                                    SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(12), 6);
                                }
                            } else {
                                SdkLogger.log(brazeClient, info, null, false, new StartupLogMessage(13), 6);
                            }
                            boolean admMessagingRegistrationEnabled = brazeClient.getConfigurationProvider()
                                    .isAdmMessagingRegistrationEnabled();
                            if (admMessagingRegistrationEnabled) {
                                bo.app.g admChecker = bo.app.h.c;
                                // Both the static check and the context check must pass before the
                                // registration call is made.
                                if (admChecker.a() && admChecker.a(applicationContext)) {
                                    SdkLogger.log(brazeClient, info, null, false, new StartupLogMessage(14), 6);
                                    bo.app.ab registration = brazeClient.getRegistrationProvider();
                                    new bo.app.h(applicationContext, registration).a();
                                } else {
                                    SdkLogger.log(brazeClient, warn, null, false, new StartupLogMessage(15), 6);
                                }
                            } else {
                                SdkLogger.log(brazeClient, info, null, false, new StartupLogMessage(16), 6);
                            }
                            // Reached only if nothing above in this try block threw.
                            brazeClient.completeSetup();
                        } catch (Exception e) {
                            SdkLogger.log(brazeClient, error, e, false, new StartupLogMessage(17), 4);
                        }
                        StartupLogMessage startingMessage = new StartupLogMessage(18);
                        LogPriority verbose = LogPriority.V;
                        SdkLogger.log(brazeClient, verbose, null, false, startingMessage, 6);
                        try {
                            Context managerContext = brazeClient.applicationContext;
                            bo.app.xc offlineUserStorageProvider = brazeClient.offlineUserStorageProvider;
                            if (offlineUserStorageProvider == null) {
                                // ac3.a0 gets the field name. If it returns, "throw null" raises a
                                // NullPointerException, so a missing provider always lands in the
                                // catch below.
                                ac3.a0("offlineUserStorageProvider");
                                throw null;
                            }
                            ConfigurationProvider managerConfiguration = brazeClient.getConfigurationProvider();
                            bo.app.ya eventMessenger = brazeClient.eventMessenger;
                            bo.app.k6 deviceIdProvider = brazeClient.deviceIdProvider;
                            if (deviceIdProvider == null) {
                                ac3.a0("deviceIdProvider");
                                throw null;
                            }
                            bo.app.ab registration = brazeClient.getRegistrationProvider();
                            bo.app.be pushDeliveryManager = brazeClient.pushDeliveryManager;
                            if (pushDeliveryManager == null) {
                                ac3.a0("pushDeliveryManager");
                                throw null;
                            }
                            boolean offlineFlag = BrazeClient.offlineFlag;
                            boolean networkFlag = BrazeClient.networkFlag;
                            bo.app.sa stateProvider = brazeClient.getStateProvider();
                            boolean testFlag = BrazeClient.testFlag;
                            // The manager is built from the providers above, three static flags
                            // and the state provider. On any failure, handleInitError receives the
                            // exception.
                            brazeClient.setManager(new bo.app.cj(managerContext, offlineUserStorageProvider,
                                    managerConfiguration, eventMessenger, deviceIdProvider, registration,
                                    pushDeliveryManager, offlineFlag, networkFlag, stateProvider, testFlag));
                            SdkLogger.log(brazeClient, verbose, null, false, new StartupLogMessage(19), 6);
                        } catch (Exception e) {
                            SdkLogger.log(brazeClient, error, e, false, new StartupLogMessage(21), 4);
                            brazeClient.handleInitError(e);
                        }
                        // Logged whether or not manager creation succeeded.
                        SdkLogger.log(brazeClient, verbose, null, false, new StartupLogMessage(22), 6);
                        return Unit.INSTANCE;
                    }
                case 6:
                    return BrazeActionParser.i((ActionParams) t, (Uri) t2);
                case 7:
                    {
                        URL url = (URL) t;
                        BitmapFactory.Options options = (BitmapFactory.Options) t2;
                        // Only composes a log text from the decoded bounds in the options; no
                        // bitmap is touched here.
                        StringBuilder builder = new StringBuilder("The bitmap metadata with image url ").append(url)
                                .append(" had bounds: (height ").append(options.outHeight).append(" width ");
                        return LogFormat.appendAndBuild(options.outWidth, "). Returning a bitmap with no sampling.",
                                builder);
                    }
                case 8:
                    // Composes a log text from the string and the exception's message, which may
                    // be null.
                    return "Exception in image bitmap download for Uri: " + (String) t + " "
                            + ((Exception) t2).getMessage();
                case 9:
                    {
                        Uri uri = (Uri) t;
                        BitmapFactory.Options options = (BitmapFactory.Options) t2;
                        // Same message as case 7, with a Uri in place of a URL.
                        StringBuilder builder = new StringBuilder("The bitmap metadata with image uri ").append(uri)
                                .append(" had bounds: (height ").append(options.outHeight).append(" width ");
                        return LogFormat.appendAndBuild(options.outWidth, "). Returning a bitmap with no sampling.",
                                builder);
                    }
                case 10:
                    {
                        String action = (String) t;
                        return BrazePushReceiver.Companion.y((Intent) t2, action);
                    }
                case 11:
                    {
                        Uri uri = (Uri) t;
                        boolean useWebView = ((UriAction) t2).useWebView;
                        // Only composes a log text from the Uri and the action's web view flag.
                        return "Performing gotoUri " + uri + " " + useWebView;
                    }
                case 12:
                    {
                        String key = (String) t;
                        JSONArray array = (JSONArray) t2;
                        StringBuilder builder = EnumUtils.startMessage("Failed to set custom json attribute ", key,
                                " with value \n");
                        String tag = JsonUtils.TAG;
                        // value stays empty when the array is null or toString(2) throws. That
                        // failure is logged under the JSON utilities tag, and the message is still
                        // returned.
                        String value = "";
                        if (array != null) {
                            try {
                                value = array.toString(2);
                            } catch (Throwable e) {
                                String logTag = JsonUtils.TAG;
                                JsonLogMessage message = new JsonLogMessage(25);
                                SdkLogger.logTagged(logTag, LogPriority.E, e, false, message, 8);
                            }
                        }
                        return MessageBuilder.appendEnd(builder, value, '.');
                    }
                case 13:
                    {
                        ArgumentSpec argumentSpec = (ArgumentSpec) t;
                        Class type = (Class) t2;
                        ((LinkedHashMap) argumentSpec.entries).remove(type);
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        ReaderHost readerHost = (ReaderHost) t;
                        FlingAnimation flingAnimation = (FlingAnimation) t2;
                        View readerView = readerHost.readerView;
                        if (readerView == null) {
                            ac3.a0("readerView");
                            throw null;
                        }
                        // Adds the current fling amount to the scroll position, truncated by the
                        // cast: scrollY 300 with amount 40.7 gives 340.
                        int scrollY = readerView.getScrollY() + (int) flingAnimation.amount;
                        PagedReaderView pagedReaderView = readerHost.readerView;
                        if (pagedReaderView == null) {
                            ac3.a0("readerView");
                            throw null;
                        }
                        if (pagedReaderView.continuousMode) {
                            // Only in continuous mode is the offset reduced by that total, with a
                            // new layout requested.
                            pagedReaderView.scrollOffset -= scrollY;
                            pagedReaderView.requestLayout();
                            PageView pageView = (PageView) pagedReaderView.pageViews.get(pagedReaderView.currentIndex);
                            if (pageView != null) {
                                Point position = pagedReaderView.getPagePosition(pageView);
                                int top = pageView.getTop() + pagedReaderView.scrollOffset;
                                // onReach goes to the container when the current page is not
                                // loaded and its shifted top lies above its expected position.
                                if (!pagedReaderView.isLoaded(pagedReaderView.currentIndex) && top < position.y) {
                                    ReaderContainerView containerView = (ReaderContainerView) ((ReaderHostState) ((ReaderHost) pagedReaderView.listener).state).containerView;
                                    EventDispatch.dispatchEvent(containerView.context, containerView.getId(), "onReach",
                                            null);
                                }
                            }
                        }
                        // The amount decays by 5 percent per call: 40 becomes 38, then 36.1, so
                        // repeated steps slow the motion.
                        flingAnimation.amount *= 0.95F;
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        // Cases 15 to 19 only compose warning texts for a stored value whose type
                        // does not match the one requested. Each names the key, its type and the
                        // default that is returned.
                        ConfigKey key = (ConfigKey) t;
                        Boolean defaultValue = (Boolean) t2;
                        return "Not reading data with with key:'" + key + "' type:'" + LogFormat.typeName(key.type)
                                + "' due to mismatched data type - expected boolean. Returning default value:'"
                                + defaultValue + "'";
                    }
                case 16:
                    {
                        ConfigKey key = (ConfigKey) t;
                        String defaultValue = (String) t2;
                        return "Not reading data with key:'" + key + "' type:'" + LogFormat.typeName(key.type)
                                + "' due to mismatched data type - expected string. Returning default value:'"
                                + defaultValue + "'";
                    }
                case 17:
                    {
                        ConfigKey key = (ConfigKey) t;
                        Integer defaultValue = (Integer) t2;
                        return "Not reading data with key:'" + key + "' type:'" + LogFormat.typeName(key.type)
                                + "' due to mismatched data type - expected int. Returning default value:'"
                                + defaultValue + "'";
                    }
                case 18:
                    {
                        ConfigKey key = (ConfigKey) t;
                        Float defaultValue = (Float) t2;
                        return "Not reading data with key:'" + key + "' type:'" + LogFormat.typeName(key.type)
                                + "' due to mismatched data type - expected float. Returning default value:'"
                                + defaultValue + "'";
                    }
                case 19:
                    {
                        ConfigKey key = (ConfigKey) t;
                        Long defaultValue = (Long) t2;
                        return "Not reading data with key:'" + key + "' type:'" + LogFormat.typeName(key.type)
                                + "' due to mismatched data type - expected long. Returning default value:'"
                                + defaultValue + "'";
                    }
                case 20:
                    // Cases 20 to 23 only compose log texts from their two operands.
                    return "Creating new CoroutineScope for DataStore for key: " + (String) t + " scope: "
                            + (DataScope) t2;
                case 21:
                    {
                        WriteRequest request = (WriteRequest) t2;
                        return MessageBuilder.appendEnd(new StringBuilder("Writing data:").append(t).append(" for key: "),
                                request.key, '.');
                    }
                case 22:
                    {
                        String key = (String) t;
                        MemoryCacheStats stats = (MemoryCacheStats) t2;
                        return EnumUtils.startMessage("Got bitmap from mem cache for key ", key, "\nMemory cache stats: ")
                                .append(stats.counters).toString();
                    }
                case 23:
                    {
                        Map.Entry entry = (Map.Entry) t;
                        Uri uri = (Uri) t2;
                        return "Headers specify that this image should not be cached (" + entry + "). Not caching "
                                + uri;
                    }
                case 24:
                    {
                        EpubReaderController epubReaderController = (EpubReaderController) t;
                        ScrollAnimation scrollAnimation = (ScrollAnimation) t2;
                        WebViewWrapper webViewWrapper = epubReaderController.webView;
                        if (webViewWrapper == null) {
                            ac3.a0("webView");
                            throw null;
                        }
                        View view = webViewWrapper.view;
                        // Uses the same truncation and 5 percent decay as case 14, but scrolls the
                        // web view directly.
                        int scrollY = view.getScrollY() + (int) scrollAnimation.amount;
                        view.scrollTo(view.getScrollX(), scrollY);
                        scrollAnimation.amount *= 0.95F;
                        return Unit.INSTANCE;
                    }
                case 25:
                    {
                        String key = (String) t;
                        PropertyHolder propertyHolder = (PropertyHolder) t2;
                        // Only composes a log text naming the missing key and the holder's
                        // description.
                        return EnumUtils.startMessage("Key ", key, " does not exist in properties ")
                                .append(propertyHolder.getDescription()).append('.').toString();
                    }
                case 26:
                    // Cases 26 to 28 and the default pass the builder and one option to static
                    // helpers on the builder class.
                    return ImagePipelineExperiments.Builder.x((ImagePipelineExperiments.Builder) t, (Supplier2) t2);
                case 27:
                    return ImagePipelineExperiments.Builder.z((ImagePipelineExperiments.Builder) t,
                            (PlatformDecoderOptions) t2);
                case 28:
                    return ImagePipelineExperiments.Builder.h((ImagePipelineExperiments.Builder) t,
                            (WebpBitmapFactory.WebpErrorLogger) t2);
                default:
                    return ImagePipelineExperiments.Builder.c((ImagePipelineExperiments.Builder) t,
                            (ImagePipelineExperiments.ProducerFactoryMethod) t2);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not. The return type only lets
            // this be written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed. The
        // unchecked cast does nothing at run time, so the throwable keeps its real type.
        throw (T) thrown;
    }
}
