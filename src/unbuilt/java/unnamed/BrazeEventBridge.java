package unnamed;

import android.app.Activity;

import com.braze.push.BrazePushUnregistrationException;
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

/**
 * Bridges Braze SDK events to React. The cached content cards in contentCards are read and
 * replaced only while cardsLock is held.
 */
public final class BrazeEventBridge {
    public final ReactApplicationContext reactContext;
    public final Activity currentActivity;
    public final ArrayList contentCards;
    public final ReentrantLock cardsLock;
    public BrazeSubscriber contentCardsUpdatedSubscriber;
    public BrazeSubscriber sdkAuthErrorSubscriber;
    public InAppMessageOperation inAppMessageOperation;
    public BrazeSubscriber bannersUpdatedSubscriber;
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
        // Subscribing in the constructor starts delivery at once. inAppMessageOperation is set to
        // DISPLAY_NOW first, so no custom in-app listener is installed here.
        this.subscribeToBrazeEvents();
    }

    public final BrazeClient getBraze() {
        return BrazeClient.companion.getInstance(this.reactContext);
    }

    /**
     * Returns null when no cached card has this id. Objects.equals lets a null cardId match a card
     * whose id is null.
     */
    public final CardData findContentCard(String cardId) {
        ReentrantLock lock = this.cardsLock;
        // Takes the same lock onContentCardsUpdated uses, so the scan never sees a half-replaced
        // list.
        lock.lock();
        try {
            Iterator iterator = this.contentCards.iterator();
            while (iterator.hasNext()) {
                CardData card = (CardData) iterator.next();
                if (Objects.equals(card.id, cardId)) {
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
     * and a map carrying isRetriable and, when known, httpStatusCode.
     */
    public final void handleUnregistrationResult(Promise promise, Object result, String resultName, String originalMethodName) {
        Throwable error = ResultUtils.exceptionOrNull(result);
        BrazePushUnregistrationException ex = null;
        if (error == null) {
            MethodLogMessage successMessage = new MethodLogMessage(originalMethodName, 6);
            SdkLogger.log(this, ErrorCategory.V, null, false, successMessage, 6);
            promise.resolve(null);
            return;
        }
        if (error instanceof BrazePushUnregistrationException) {
            ex = (BrazePushUnregistrationException) error;
        }
        int errorCode = ReactErrorCodes.code;
        WritableMap nativeMap = new WritableNativeMap();
        // Errors that are not BrazePushUnregistrationException are reported as not retriable.
        nativeMap.putBoolean("isRetriable", ex != null ? ex.isRetriable() : false);
        if (ex != null) {
            Number httpStatusCode = ex.getHttpStatusCode();
            // httpStatusCode is left out of the map, not set to zero, when the exception has none.
            if (httpStatusCode != null) {
                nativeMap.putInt("httpStatusCode", httpStatusCode.intValue());
            }
        }
        FailureLogMessage failureMessage = new FailureLogMessage(3, originalMethodName, ex, error);
        SdkLogger.log(this, ErrorCategory.W, null, false, failureMessage, 6);
        String message;
        // Prefers the unregistration exception's message and falls back to the underlying error's
        // message.
        if (ex == null || (message = ex.getMessage()) == null) {
            message = error.getMessage();
        }
        promise.reject(resultName, message, nativeMap);
    }

    public final void runWithBraze(Function1 block) {
        this.getBraze().enqueueCallback(new ClientCallback(0, block));
    }

    /**
     * Safe to call again. Each existing subscriber is removed before its replacement is added, so
     * repeated calls do not stack duplicate subscribers.
     */
    public final void subscribeToBrazeEvents() {
        BrazeClient braze;
        if (this.contentCardsUpdatedSubscriber != null) {
            braze = this.getBraze();
            braze.removeSubscriber(this.contentCardsUpdatedSubscriber, ContentCardsUpdatedEvent.class);
        }
        this.contentCardsUpdatedSubscriber = new BrazeSubscriber(this, 2);
        braze = this.getBraze();
        braze.subscribeToContentCardsUpdates(this.contentCardsUpdatedSubscriber);

        if (this.bannersUpdatedSubscriber != null) {
            braze = this.getBraze();
            braze.removeSubscriber(this.bannersUpdatedSubscriber, BannersUpdatedEvent.class);
        }
        this.bannersUpdatedSubscriber = new BrazeSubscriber(this, 0);
        braze = this.getBraze();
        braze.runSafely(new ErrorMessageSupplier(13), false, false, false, new AddSubscriberAction(braze, this.bannersUpdatedSubscriber, 3));
        BrazeClient.runSafelyWithDefaults(braze, new ErrorMessageSupplier(14), new ClientAction(braze, 6), 14);

        if (this.sdkAuthErrorSubscriber != null) {
            braze = this.getBraze();
            braze.removeSubscriber(this.sdkAuthErrorSubscriber, SdkAuthErrorEvent.class);
        }
        this.sdkAuthErrorSubscriber = new BrazeSubscriber(this, 1);
        braze = this.getBraze();
        braze.runSafely(new AuthErrorMessageSupplier(8), false, false, false, new AddSubscriberAction(braze, this.sdkAuthErrorSubscriber, 0));

        if (this.featureFlagsUpdatedSubscriber != null) {
            braze = this.getBraze();
            braze.removeSubscriber(this.featureFlagsUpdatedSubscriber, FeatureFlagsUpdatedEvent.class);
        }
        this.featureFlagsUpdatedSubscriber = new BrazeSubscriber(this, 3);
        braze = this.getBraze();
        braze.runSafely(new ErrorMessageSupplier(21), false, false, false, new AddSubscriberAction(braze, this.featureFlagsUpdatedSubscriber, 5));
        BrazeClient.runSafelyWithDefaults(braze, new ErrorMessageSupplier(22), new ClientAction(braze, 12), 14);

        // Push events are re-subscribed only if they had been subscribed before.
        if (this.pushNotificationEventSubscriber != null) {
            this.subscribeToPushEvents();
        }

        // The custom in-app listener is installed only when messages should not be shown
        // immediately.
        if (this.inAppMessageOperation != InAppMessageOperation.DISPLAY_NOW) {
            BrazeInAppMessageManager.Companion.getInstance().setCustomInAppMessageManagerListener(new BridgeInAppMessageListener(this));
        }
    }

    /**
     * Without an active React instance, this logs and returns. Any earlier push subscriber is kept
     * as it was.
     */
    public final void subscribeToPushEvents() {
        PushLogMessage message = new PushLogMessage(19);
        SdkLogger.log(this, ErrorCategory.V, null, false, message, 6);
        if (!this.reactContext.hasActiveReactInstance()) {
            SdkLogger.log(this, null, null, false, new PushLogMessage(20), 7);
            return;
        }
        BrazeClient braze;
        if (this.pushNotificationEventSubscriber != null) {
            braze = this.getBraze();
            braze.removeSubscriber(this.pushNotificationEventSubscriber, PushNotificationEvent.class);
        }
        this.pushNotificationEventSubscriber = new BrazeSubscriber(this, 4);
        braze = this.getBraze();
        braze.runSafely(new ErrorMessageSupplier(16), false, false, false, new AddSubscriberAction(braze, this.pushNotificationEventSubscriber, 4));
    }

    public final void onContentCardsUpdated(ContentCardsUpdatedEvent event) {
        ArrayList cards = this.contentCards;
        // Only newer updates replace the cached cards
        if (event.timestamp > this.lastContentCardsTimestamp) {
            ReentrantLock lock = this.cardsLock;
            lock.lock();
            try {
                this.lastContentCardsTimestamp = event.timestamp;
                // The cache is cleared before refilling, so it holds exactly the latest set of
                // cards.
                cards.clear();
                List updatedCards = event.cards;
                cards.addAll(new ArrayList(updatedCards));
            } finally {
                lock.unlock();
            }
        }
    }
}
