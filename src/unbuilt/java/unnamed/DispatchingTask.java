/*
 * Bundles up to four argument objects with a kind code, and when invoke runs, casts them back to
 * the types that kind expects and performs one deferred action. Kind 0 validates three strings and
 * records an SDK version event. Kind 1 validates, sanitizes and queues a custom event. Kind 2
 * forwards to NotificationsService, kind 3 removes path entries and updates a registry, kind 4
 * builds a request log message, and the other kinds delegate to bo.app helpers. The typed
 * constructors fix the kind and the slot layout. Any exception, checked or not, leaves invoke
 * unwrapped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import expo.modules.notifications.service.NotificationsService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

public final class DispatchingTask implements Supplier2 {

    /**
     * Selects the action in invoke: 0 to 6 have their own branches, and any other value goes to
     * the bo.app.l7 branch.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The slots are untyped and each branch casts them. An object of the wrong type in a slot
     * therefore fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;

    /**
     * Always builds kind 1, taking a client, the event name, the properties to queue and the
     * properties used only for logging.
     */
    public DispatchingTask(BrazeClient first, String second, JsonWrapper third, JsonWrapper fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The only constructor that can produce kinds 2, 5, 6 or other values. The caller must place
     * the objects in the slots exactly as the chosen branch casts them.
     */
    public DispatchingTask(Object second, Object third, Object fourth, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        try {

            int kind = this.kind;
            Object first = this.first;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;

            switch (kind) {


                case 0:
                    String sdkVersion = (String) second;
                    BrazeClient client = (BrazeClient) first;
                    String appIdentifier = (String) third;
                    String jsonProperties = (String) fourth;

                    ErrorCategory category = ErrorCategory.W;

                    // The checks run in order: sdkVersion, then appIdentifier, then
                    // jsonProperties. The first one that is null or blank logs its own warning and
                    // skips the event. When all three are present, a bo.app.sd is built from a
                    // JSON object whose cid and a keys hold the first two strings.
                    if (sdkVersion == null || TextUtils2.isBlank(sdkVersion)) {
                        SdkLogger.log(client, category, null, false, new NoOpTask(23), 6);
                    } else if (appIdentifier == null || TextUtils2.isBlank(appIdentifier)) {
                        SdkLogger.log(client, category, null, false, new NoOpTask(22), 6);
                    } else if (jsonProperties != null && !TextUtils2.isBlank(jsonProperties)) {
                        int eventTypeId = bo.app.sd.j;
                        JSONObject sdkVersionDataParams = new JSONObject();

                        sdkVersionDataParams.put("cid", sdkVersion);
                        sdkVersionDataParams.put("a", appIdentifier);

                        bo.app.d9 eventTypeCompanion = bo.app.e9.b;
                        bo.app.sd sdkVersionEvent = new bo.app.sd(sdkVersionDataParams, jsonProperties);

                        // When the runtime flag is set, the event goes to the Log2 handler bound
                        // to the client's context; otherwise it is handed to the dependency
                        // provider's u component.
                        if (BrazeClient.runtimeFlags.isEnabled()) {
                            Log2.forContext(client.context).a(sdkVersionEvent);
                        } else {
                            ((bo.app.cj) client.getDependencyProvider()).u.a(sdkVersionEvent);
                        }
                    } else {
                        SdkLogger.log(client, category, null, false, new NoOpTask(21), 6);
                    }
                    return Unit.INSTANCE;

                case 1:
                    BrazeClient brazeClient = (BrazeClient) first;
                    String eventName = (String) second;
                    JsonWrapper eventProperties = (JsonWrapper) third;
                    JsonWrapper loggedProperties = (JsonWrapper) fourth;
                    boolean isEphemeral = false;
                    // loggedProperties may differ from the queued eventProperties; they only feed
                    // the log messages.
                    EventMessageSupplier loggingMessage = new EventMessageSupplier(eventName, loggedProperties, 0);

                    ErrorCategory category1 = ErrorCategory.V;
                    SdkLogger.log(brazeClient, category1, null, false, loggingMessage, 6);

                    // The holder lets the name be replaced by its sanitized form, and the message
                    // suppliers created with it read whatever value it holds when they run.
                    ObjectHolder eventNameRef = new ObjectHolder(0);
                    eventNameRef.value = eventName;
                    bo.app.sg requestContext = ((bo.app.cj) brazeClient.getDependencyProvider()).k;

                    EventNameUtils QUEUE_TYPE_CUSTOM_EVENT = EventNameUtils.INSTANCE;
                    requestContext.getClass();

                    ErrorCategory category2 = ErrorCategory.W;
                    // A null or blank name, or one contained in the request context's g(), is
                    // rejected with a warning. Control then skips the else block and reaches the
                    // final warning below, so a rejected name produces two log entries.
                    if (eventName == null || TextUtils2.isBlank(eventName)) {
                        SdkLogger.log(QUEUE_TYPE_CUSTOM_EVENT, category2, null, false, new DeferredValueProvider(13), 6);
                    } else if (requestContext.g().contains(eventName)) {
                        SdkLogger.log(QUEUE_TYPE_CUSTOM_EVENT, category2, null, false, new NamedMessageSupplier(eventName, 27), 6);
                    } else {

                        if (eventProperties != null) {
                            String jsonString = eventProperties.jsonObject.toString();
                            jsonString.getClass();

                            // Properties whose serialized JSON exceeds 51200 bytes are dropped
                            // with a warning before any sanitizing; null properties skip this
                            // check.
                            if (ContextUtils.getByteSize(jsonString) > 51200L) {
                                SdkLogger.log(brazeClient, category2, null, false, new EventRefMessageSupplier(1, eventNameRef), 6);
                                return Unit.INSTANCE;
                            }
                        }

                        // Sanitizing happens after validation. The blank and membership checks
                        // above see the raw name, while the built event, the ephemeral check and
                        // the published event use the sanitized one.
                        String sanitizedEventName = EventNameUtils.sanitize((String) eventNameRef.value);
                        eventNameRef.value = sanitizedEventName;

                        bo.app.ka customEvent = bo.app.e2.g.a(sanitizedEventName, eventProperties);
                        // A null result from the factory ends processing without the second log
                        // entry.
                        if (customEvent == null) {
                            return Unit.INSTANCE;
                        }

                        SdkLogger.log(brazeClient, category1, null, false, new EventMessageSupplier(eventName, loggedProperties, 1), 6);

                        //check if is ephemeral event
                        String rule = (String) eventNameRef.value;
                        // The ephemeral key lookup runs only when the configuration enables it;
                        // otherwise isEphemeral stays false and the event is added through u.
                        if (brazeClient.getConfigurationProvider().isEphemeralEventsEnabled()) {

                            SdkLogger.log(brazeClient, category1, null, false, new NoOpTask(13), 6);

                            Set<String> eligibleEvents = brazeClient.getConfigurationProvider().getEphemeralEventKeys();
                            isEphemeral = eligibleEvents.contains(rule);
                            SdkLogger.log(brazeClient, category1, null, false, new EphemeralCheckMessageSupplier(rule, eligibleEvents, isEphemeral, 0), 6);
                        }

                        boolean added;
                        // For an ephemeral event, only k.K decides whether it counts as added; the
                        // event is not passed to u.
                        if (isEphemeral) {
                            added = ((bo.app.cj) brazeClient.getDependencyProvider()).k.K();
                        } else {
                            added = ((bo.app.cj) brazeClient.getDependencyProvider()).u.a(customEvent);
                        }

                        // Only an added event is published to C, as a bo.app.f5 carrying the
                        // sanitized name, the original properties and the built event. A rejected
                        // add logs instead.
                        if (added) {
                            ((bo.app.cj) brazeClient.getDependencyProvider()).C
                                    .h(new bo.app.f5((String) eventNameRef.value, eventProperties, customEvent));
                        } else {
                            SdkLogger.log(brazeClient, category1, null, false, new EventRefMessageSupplier(2, eventNameRef), 6);
                        }
                        return Unit.INSTANCE;
                    }
                    SdkLogger.log(brazeClient, category2, null, false, new EventRefMessageSupplier(0, eventNameRef), 6);

                    return Unit.INSTANCE;

                case 2:
                    return NotificationsService.a((Intent) second, (BroadcastReceiver.PendingResult) third, (NotificationsService) fourth, (Context) first);

                case 3:
                    List<String> paths = (List) third;
                    PathRegistry registry = (PathRegistry) fourth;
                    List<String> tables = (List) first;
                    String srcDbPath = (String) second;

                    // Each path is paired with the same source path to form the PathEntry that is
                    // removed, so removal relies on PathEntry equality.
                    for (String path : paths) {
                        registry.entries.remove(new PathEntry(path, srcDbPath));
                    }

                    // update runs only after all removals, using the tables list held in the first
                    // slot.
                    registry.update(tables);
                    return Unit.INSTANCE;

                case 4:
                    LazyHolder secureRandomRequestIdSupplier = (LazyHolder) second;
                    RequestUrl validatedUri = (RequestUrl) third;
                    Map executableHeaders = (Map) fourth;
                    JSONObject secureRandomRequestIdSupplier1 = (JSONObject) first;

                    // trimMargin strips leading whitespace up to the bar on each line, so the
                    // indentation inside these literals does not reach the message. The request id
                    // comes from the lazy holder, and the headers go through
                    // HeaderFormatter.format.
                    return MarginTrimmer.trimMargin(bo.app.x0.a(new StringBuilder("\n                |Making request with id => \"")
                            .append((String) secureRandomRequestIdSupplier.getValue()).append("\"\n                |to url: ").append(validatedUri)
                            .append("\n                \n                |with headers:\n                ")
                            .append(HeaderFormatter.format(executableHeaders))
                            .append("\n                |\n                |"),
                            "and JSON :\n".concat(JsonPrinter.toDebugString(secureRandomRequestIdSupplier1)), "\n                "));

                case 5:
                    return bo.app.g3.a((bo.app.g3) second, (List) third, (bo.app.ti) fourth, (List) first);

                case 6:
                    return bo.app.g3.a((bo.app.g3) second, (JSONObject) third, (Long) fourth, (List) first);

                default:
                    return bo.app.l7.a((String) second, (String) third, (String) fourth, (bo.app.l7) first);


            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable, including checked exceptions from the JSON calls,
            // without wrapping it, so callers see the same exception type.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds kind 4; headers are formatted through the static HeaderFormatter.format when invoke
     * runs.
     */
    public DispatchingTask(LazyHolder second, RequestUrl third, HeaderFormatter headerFormatter, Map fourth, JSONObject first) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Builds kind 0 from the SDK version, the client, the app identifier and the JSON properties.
     */
    public DispatchingTask(String second, BrazeClient first, String third, String fourth) {
        this.kind = 0;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 3 from the paths to remove, the registry, the tables passed to update, and the
     * source path paired with each removed path.
     */
    public DispatchingTask(List third, PathRegistry fourth, List first, String second) {
        this.kind = 3;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
