/*
 * Connects the Braze SDK to a React Native context. Construction registers subscribers for content
 * card, banner, SDK authentication error and feature flag events. Content card updates land in a
 * list guarded by cardsLock, and findContentCard searches that list by id. subscribeToBrazeEvents
 * can be called again: for each event kind it removes the earlier subscriber before registering a
 * new one, so repeated calls do not pile up subscribers. Push events are refreshed there only once
 * a push subscriber exists, and subscribeToPushEvents needs an active React instance.
 * handleUnregistrationResult turns a result object into a resolved or rejected Promise.
 */
package unnamed;

import android.app.Activity;

import com.braze.Braze;
import com.braze.events.BannersUpdatedEvent;
import com.braze.events.BrazePushEvent;
import com.braze.events.BrazeSdkAuthenticationErrorEvent;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.FeatureFlagsUpdatedEvent;
import com.braze.models.cards.Card;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

public final class BrazeEventBridge {
    public final ReactApplicationContext reactContext;
    public final Activity currentActivity;
    /**
     * Cards from the newest accepted ContentCardsUpdatedEvent; read and rewritten only while
     * cardsLock is held.
     */
    public final ArrayList contentCards;
    public final ReentrantLock cardsLock;
    public BrazeSubscriber contentCardsUpdatedSubscriber;
    public BrazeSubscriber sdkAuthErrorSubscriber;
    /**
     * Starts as DISPLAY_NOW, in which case no custom in-app message listener is installed.
     */
    public InAppMessageOperation inAppMessageOperation;
    public BrazeSubscriber bannersUpdatedSubscriber;
    /**
     * Timestamp in seconds of the event whose cards are cached. It starts at 0, so the first event
     * with a positive timestamp is always accepted.
     */
    public long lastContentCardsTimestamp;
    public BrazeSubscriber pushNotificationEventSubscriber;
    public BrazeSubscriber featureFlagsUpdatedSubscriber;
    public static final SubscriptionHolder sharedSubscriptions = new SubscriptionHolder();

    public BrazeEventBridge(ReactApplicationContext reactContext, Activity currentActivity) {
        super();
        this.reactContext = reactContext;
        this.currentActivity = currentActivity;
        this.contentCards = new ArrayList();
        this.cardsLock = new ReentrantLock();
        this.inAppMessageOperation = InAppMessageOperation.DISPLAY_NOW;
        // Subscribing runs last because it reads the fields set above. On a new instance every
        // subscriber field is null, so nothing is removed and push events are not subscribed.
        this.subscribeToBrazeEvents();
    }

    /**
     * Looks the Braze instance up from the React context on each call instead of holding it in a
     * field.
     */
    public final Braze getBraze() {
        return Braze.getInstance(this.reactContext);
    }

    /**
     * Linear search under cardsLock for the first card whose id equals cardId by Objects.equals.
     * Returns null when no card matches or before any update has arrived.
     */
    public final Card findContentCard(String cardId) {
        ReentrantLock lock = this.cardsLock;
        lock.lock();
        try {
            Iterator iterator = this.contentCards.iterator();
            while (iterator.hasNext()) {
                Card card = (Card) iterator.next();
                if (Objects.equals(card.getId(), cardId)) {
                    return card;
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A success resolves the promise with null. A failure rejects it with resultName as the code
     * and a map carrying isRetriable.
     */
    public final void handleUnregistrationResult(Promise promise, Object result, String resultName, String originalMethodName) {
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error == null) {
            BrazeLogger.INSTANCE.brazelog(this, BrazeLogger.Priority.V, null, false, () -> originalMethodName + " succeeded.");
            promise.resolve(null);
            return;
        }
        WritableMap nativeMap = new WritableNativeMap();
        // The SDK has no unregistration exception that tells whether a retry may help, so no
        // failure is reported as retriable.
        nativeMap.putBoolean("isRetriable", false);
        BrazeLogger.INSTANCE.brazelog(this, BrazeLogger.Priority.W, error, false, () -> originalMethodName + " failed.");
        promise.reject(resultName, error.getMessage(), nativeMap);
    }

    /**
     * The block is not run here: it is wrapped in a ClientCallback and given to Braze's
     * callback-based current-user lookup.
     */
    public final void runWithBraze(Function1 block) {
        this.getBraze().getCurrentUser(new ClientCallback(0, block));
    }

    public final void subscribeToBrazeEvents() {
        Braze braze;
        // Removing the previous subscriber first keeps a rerun from leaving two subscribers on the
        // same event; the same pattern repeats for each event kind below.
        if (this.contentCardsUpdatedSubscriber != null) {
            braze = this.getBraze();
            braze.removeSingleSubscription(this.contentCardsUpdatedSubscriber, ContentCardsUpdatedEvent.class);
        }
        this.contentCardsUpdatedSubscriber = new BrazeSubscriber(this, 2);
        braze = this.getBraze();
        braze.subscribeToContentCardsUpdates(this.contentCardsUpdatedSubscriber);

        if (this.bannersUpdatedSubscriber != null) {
            braze = this.getBraze();
            braze.removeSingleSubscription(this.bannersUpdatedSubscriber, BannersUpdatedEvent.class);
        }
        this.bannersUpdatedSubscriber = new BrazeSubscriber(this, 0);
        braze = this.getBraze();
        braze.subscribeToBannersUpdates(this.bannersUpdatedSubscriber);

        if (this.sdkAuthErrorSubscriber != null) {
            braze = this.getBraze();
            braze.removeSingleSubscription(this.sdkAuthErrorSubscriber, BrazeSdkAuthenticationErrorEvent.class);
        }
        this.sdkAuthErrorSubscriber = new BrazeSubscriber(this, 1);
        braze = this.getBraze();
        braze.subscribeToSdkAuthenticationFailures(this.sdkAuthErrorSubscriber);

        if (this.featureFlagsUpdatedSubscriber != null) {
            braze = this.getBraze();
            braze.removeSingleSubscription(this.featureFlagsUpdatedSubscriber, FeatureFlagsUpdatedEvent.class);
        }
        this.featureFlagsUpdatedSubscriber = new BrazeSubscriber(this, 3);
        braze = this.getBraze();
        braze.subscribeToFeatureFlagsUpdates(this.featureFlagsUpdatedSubscriber);

        // Push is only resubscribed when a push subscriber already exists, so the first push
        // subscription must come from a direct subscribeToPushEvents call.
        if (this.pushNotificationEventSubscriber != null) {
            this.subscribeToPushEvents();
        }

        // inAppMessageOperation is read only here, so a change to it takes effect at the next call
        // of this method.
        if (this.inAppMessageOperation != InAppMessageOperation.DISPLAY_NOW) {
            BrazeInAppMessageManager.Companion.getInstance().setCustomInAppMessageManagerListener(new ReactInAppMessageListener(this));
        }
    }

    public final void subscribeToPushEvents() {
        BrazeLogger.INSTANCE.brazelog(this, BrazeLogger.Priority.V, null, false, () -> "Subscribing to push notification events.");
        // Returning here leaves pushNotificationEventSubscriber as it was, so an earlier
        // subscriber, if any, stays registered.
        if (!this.reactContext.hasActiveReactInstance()) {
            BrazeLogger.INSTANCE.brazelog(this, BrazeLogger.Priority.D, null, false, () -> "No active React instance. Not subscribing to push notification events.");
            return;
        }
        Braze braze;
        if (this.pushNotificationEventSubscriber != null) {
            braze = this.getBraze();
            braze.removeSingleSubscription(this.pushNotificationEventSubscriber, BrazePushEvent.class);
        }
        this.pushNotificationEventSubscriber = new BrazeSubscriber(this, 4);
        braze = this.getBraze();
        braze.subscribeToPushNotificationEvents(this.pushNotificationEventSubscriber);
    }

    public final void onContentCardsUpdated(ContentCardsUpdatedEvent event) {
        ArrayList cards = this.contentCards;
        // Only newer updates replace the cached cards
        if (event.getTimestampSeconds() > this.lastContentCardsTimestamp) {
            ReentrantLock lock = this.cardsLock;
            lock.lock();
            try {
                // Checked again under the lock because another update may have won since the
                // unlocked check. With 100 cached and events 105 and 103 arriving together, if 105
                // takes the lock first, 103 fails here and is dropped. An equal timestamp is
                // ignored too.
                if (event.getTimestampSeconds() <= this.lastContentCardsTimestamp) {
                    return;
                }
                this.lastContentCardsTimestamp = event.getTimestampSeconds();
                // The list is emptied and refilled in place rather than replaced, so the
                // contentCards reference never changes.
                cards.clear();
                List updatedCards = event.getAllCards();
                cards.addAll(new ArrayList(updatedCards));
            } finally {
                lock.unlock();
            }
        }
    }
}
