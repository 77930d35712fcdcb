/*
 * Holds one numbered action and up to three arguments so that a later call to invoke() can run it,
 * with the kind chosen at construction picking the switch case and deciding how first, second and
 * third are cast. The actions include removing event subscribers, starting push unregistration
 * that reports through a callback, building log message strings, forwarding calls to the reader
 * and the mount dispatcher, matching a billing client, notifying purchase listeners, rewriting or
 * appending a text file, and hashing request parts. Every field is final, so each call to invoke()
 * runs the same action on the same arguments. Callers must pair each kind with arguments whose
 * types match that case's casts, or invoke() throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.braze.push.BrazePushUnregistrationException;
import com.braze.ui.banners.BannerView;
import com.facebook.react.fabric.mounting.MountItemDispatcher;

import dev.hyo.openiap.listener.OpenIapPurchaseUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DispatchInvoker implements Supplier2 {

    /**
     * Selects the case in invoke(); any value that no case names falls through to the default
     * case.
     */
    public final int kind;

    /**
     * What these three hold depends on kind, and invoke() casts them per case.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 12 and puts the context in third, which is the slot that case 12 reads it
     * from.
     */
    public DispatchInvoker(Context context, String first, String second) {
        this.kind = 12;
        this.third = context;
        this.first = first;
        this.second = second;
    }

    public DispatchInvoker(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This overload and the next take the same values in different parameter orders; both store a
     * String in first.
     */
    public DispatchInvoker(Object second, Object third, String first, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    public DispatchInvoker(Object second, String first, Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Copies the fields into locals before the switch so that each case can cast them.
        int kind = this.kind;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0:
                return BannerView.e((String) first, (String) second, (String) third);
            case 1: {
                // Case 1 removes the ContextHolder in first from both subscriber sets for the
                // event class in third and logs each result; when first is null it does nothing.
                ContextHolder currentLocation = (ContextHolder) first;
                BrazeClient context = (BrazeClient) second;
                bo.app.ya customLocationProvider = context.eventPublisher;
                Class eventClass = (Class) third;
                if (currentLocation != null) {
                    boolean availabilityUpdated = ((EventPublisher) customLocationProvider).removeSubscriber(currentLocation, eventClass);
                    ErrorReporter.report(context, ErrorCategory.V, null, false, new SubscriberLogMessage(eventClass, currentLocation, availabilityUpdated, 0), 6);
                    boolean locationName = ((EventPublisher) customLocationProvider).removeSynchronousSubscriber(currentLocation, eventClass);
                    ErrorReporter.report(context, ErrorCategory.V, null, false, new SubscriberLogMessage(eventClass, currentLocation, locationName, 1), 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BrazeClient client = (BrazeClient) second;
                Function1 callback = (Function1) third;
                String pushToken = (String) first;
                PushLogMessage startMessage = new PushLogMessage(4);
                ErrorCategory verbose = ErrorCategory.V;
                ErrorReporter.report(client, verbose, null, false, startMessage, 6);
                // The checks run in a fixed order, so a disabled SDK is reported even when delayed
                // initialization is also on.
                SdkState sdkState = BrazeClient.sdkState;
                String reason = null;
                if (sdkState.isSdkDisabled()) {
                    reason = "the SDK is disabled";
                } else if (sdkState.isDelayedInitializationEnabled()) {
                    reason = "delayed initialization is enabled";
                } else if (client.dependencies == null) {
                    reason = "the Braze instance is not fully initialized";
                }
                ErrorCategory warning = ErrorCategory.W;
                Unit unit;
                // When a blocking reason exists, the callback gets a failure outcome and no
                // request is sent.
                if (reason != null) {
                    String message = bo.app.y0.a("Cannot unregister push because ", reason, '.');
                    ErrorReporter.report(client, warning, null, false, new TextLogMessage(message, 15), 6);
                    BrazePushUnregistrationException exception = new BrazePushUnregistrationException(message, false, null, 4,
                            null);
                    CallFailure failure = new CallFailure(exception);
                    callback.invoke(new CallOutcome(failure));
                    unit = Unit.INSTANCE;
                } else {
                    // With no token passed in, the token comes from the registration provider, and
                    // that lookup may also give null.
                    if (pushToken == null) {
                        pushToken = ((bo.app.ne) client.getRegistrationProvider()).b();
                    }
                    if (pushToken != null && !StringChecks.isBlank(pushToken)) {
                        bo.app.ya eventPublisher = client.eventPublisher;
                        String requestId = UUID.randomUUID().toString();
                        // Each subscriber gets both holders so that either of them can remove the
                        // pair once a result arrives; the holders exist before their values are
                        // set for this reason.
                        PairPayload successSubscriber = new PairPayload(0);
                        PairPayload failureSubscriber = new PairPayload(0);
                        successSubscriber.value = new UnregistrationSubscriber(requestId, client, callback, successSubscriber, failureSubscriber);
                        failureSubscriber.value = new UnregistrationSubscriber(requestId, callback, successSubscriber, failureSubscriber, client);
                        // Both subscribers are registered before the request is dispatched, so
                        // they are in place for the events that carry the result for this
                        // requestId.
                        try {
                            ((EventPublisher) eventPublisher).subscribe((ContextHolder) successSubscriber.value, bo.app.se.class);
                            ((EventPublisher) eventPublisher).subscribe((ContextHolder) failureSubscriber.value, bo.app.qe.class);
                            ((bo.app.cj) client.getRequestDispatcher()).u.a(pushToken, requestId);
                        } catch (Exception e) {
                            // If subscribing or dispatching throws, both subscribers are removed
                            // so that none stays registered, and the callback gets a failure right
                            // away.
                            BrazeClient.removeUnregistrationSubscribers(successSubscriber, failureSubscriber, client);
                            ErrorReporter.report(client, warning, e, false, new PushLogMessage(14), 4);
                            BrazePushUnregistrationException exception = new BrazePushUnregistrationException("Failed to start push unregistration: "
                                    + e.getMessage(), true, null, 4, null);
                            CallFailure failure = new CallFailure(exception);
                            callback.invoke(new CallOutcome(failure));
                        }
                        // On this path the callback is not invoked here; the subscribers hold it
                        // and invoke it when a result event arrives.
                        return Unit.INSTANCE;
                    }
                    // A missing or blank token has nothing to unregister, so the callback gets a
                    // success outcome carrying Unit.
                    ErrorReporter.report(client, verbose, null, false, new PushLogMessage(5), 6);
                    unit = Unit.INSTANCE;
                    callback.invoke(new CallOutcome(unit));
                }
                return unit;
            }
            case 3: {
                String operation = (String) first;
                Throwable exception = (BrazePushUnregistrationException) second;
                Throwable cause = (Throwable) third;
                String message;
                // The message comes from the exception in second, falling back to the cause's
                // message when that exception or its message is null; the cause must then be
                // non-null. Example: operation "sync" and message "timeout" give "`sync` failed:
                // timeout".
                if (exception == null || (message = exception.getMessage()) == null) {
                    message = cause.getMessage();
                }
                return TextJoiner.concat("`", operation, "` failed: ", message);
            }
            case 4: {
                bo.app.g4 configType = (bo.app.g4) second;
                String key = (String) first;
                // Third is the default value that was used, put into the message text.
                return "Unable to find the xml " + configType + " configuration value with primary key '" + key
                        + "'. Using default value '" + third + "'.";
            }
            case 5: {
                com.jalvinor.reader.epub.core.EpubManager epubManager;
                epubManager = (com.jalvinor.reader.epub.core.EpubManager) first;
                ReaderCommand command = (ReaderCommand) second;
                // The command must be a GoToSpine, since its beforeNextRequest value is read after
                // the cast.
                epubManager.goToSpine(((GoToSpine) command).beforeNextRequest, (Function1) third);
                return Unit.INSTANCE;
            }
            case 6:
                return MountItemDispatcher.a((List) first, (SwitchingFunction) second, (MountItemDispatcher) third);
            case 7: {
                PairPayload holder = (PairPayload) first;
                OpenIapModule this_apply = (OpenIapModule) second;
                BillingClient billingClient = (BillingClient) third;
                BillingConnectionManager billingConnectionManager = this_apply.billingConnectionManager;
                // This is a reference comparison, so the holder gets the manager only when it
                // wraps this exact client instance, and otherwise gets null.
                holder.value = billingConnectionManager != null && billingConnectionManager.billingClient == billingClient
                        ? billingConnectionManager : null;
                // Returns true in every case; the result is passed back through the holder.
                return true;
            }
            case 8: {
                OpenIapModule openIapModule;
                openIapModule = (OpenIapModule) first;
                List list = (List) second;
                // The module handles the update first, and then every purchase goes to every
                // registered listener.
                openIapModule.handlePurchaseUpdate(list, (PurchaseUpdateResult) third);
                Iterator it8 = list.iterator();
                while (it8.hasNext()) {
                    PurchaseRecord purchase = (PurchaseRecord) it8.next();
                    Iterator listener8 = openIapModule.purchaseUpdateListeners.iterator();
                    while (listener8.hasNext()) {
                        Object next8 = (Object) listener8.next();
                        // Each listener call is wrapped on its own, so a throwing listener does
                        // not stop the rest from being notified.
                        try {
                            ((OpenIapPurchaseUpdateListener) next8).onPurchaseUpdated(purchase);
                        } catch (Throwable callback8) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                TextFileStore store = (TextFileStore) first;
                LineFilter filter = (LineFilter) second;
                Function1 callback = (Function1) third;
                // Rewrites the file with only the lines the filter accepts
                try {
                    ArrayList lines = store.readLines();
                    ArrayList kept = new ArrayList<>();
                    for (Object line : lines) {
                        if ((Boolean) filter.invoke(line)) {
                            kept.add(line);
                        }
                    }
                    File file = new File(store.path);
                    // Joins the kept lines with newline separators and no trailing newline, so an
                    // empty list writes an empty file.
                    String text = CollectionText.joinToString(kept, "\n", null, null, null, 62);
                    Charset charset = Charset.defaultCharset();
                    FileOutputStream stream = new FileOutputStream(file);
                    // If the write throws, the stream is closed together with that error and the
                    // error is rethrown to the outer catch; otherwise it is closed normally below.
                    try {
                        FileText.writeText(stream, text, charset);
                    } catch (Throwable t) {
                        Closeables.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                    // The callback gets null on success and a wrapping Exception on any failure.
                    callback.invoke(null);
                } catch (Throwable e) {
                    callback.invoke(new Exception(e));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                TextFileStore store = (TextFileStore) second;
                String line = (String) first;
                Function1 callback = (Function1) third;
                try {
                    // A newline separates the line from existing content
                    String text = store.length() != 0L ? "\n" + line : line;
                    File file = new File(store.path);
                    Charset charset = Charset.defaultCharset();
                    FileText.appendText(file, text, charset);
                    callback.invoke(null);
                } catch (Error e) {
                    callback.invoke(e);
                } catch (IOException e) {
                    callback.invoke(new Error(e));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // The three request parts are hashed as a unit, so none of them may be null.
                Object[] elements = {(RequestDescriptor) first, (Map) second, (JSONObject) third};
                String tag = RequestHashing.TAG;
                long hash = 1;
                for (int i = 0; i < 3; i++) {
                    // Each int hash is widened to long and multiplied in. Example: hashes 2, 3 and
                    // 5 give 30, which becomes "1e"; any zero hash makes the product 0.
                    hash *= (long) elements[i].hashCode();
                }
                // A negative product gives its 16-digit two's-complement hex form.
                String hexString = Long.toHexString(hash);
                return hexString;
            }
            case 12:
                return ContextUtils.resolve((Context) third, (String) first, (String) second);
            case 13:
                return bo.app.g3.a((bo.app.g3) second, (EventPayload) third, (String) first);
            case 14:
                return bo.app.g3.a((bo.app.g3) second, (bo.app.z4) third, (String) first);
            case 15:
                return bo.app.u.a((List) first, (ArrayList) second, (Set) third);
            case 16:
                return bo.app.u7.a((Exception) first, (Function1) second, (bo.app.x7) third);
            case 17:
                return bo.app.u7.a((Function1) first, (HttpURLConnection) second, (bo.app.x7) third);
            case 18:
                return bo.app.x.a((RequestEnvelope) first, (Map) second, (Long) third);
            // Covers kind 19 and every other value without a case, casting first to a String.
            default:
                return bo.app.x.a((String) first, (Map) second, (Long) third);
        }
    }
}
