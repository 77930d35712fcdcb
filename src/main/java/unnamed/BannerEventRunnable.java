/*
 * Turns a banner view's state into a React event posted to the view's surface and tag. The first
 * constructor takes a kind and a height holder that is read only when run executes, so the height
 * sent is whatever the holder contains then. The second constructor always makes kind 1 with a
 * ready payload. run finds the event dispatcher for the view's id and sends a BannerEvent built
 * from the kind.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

import kotlin.jvm.internal.Ref;

/**
 * Sends a banner view's event to JS through the view's event dispatcher: kind 0 is a height change
 * ("onHeightChanged" with the height), kind 1 a dismissal ("onBannerDismiss" with the banner's ids).
 */
public final class BannerEventRunnable implements Runnable {
    public final int kind;
    public final View view;
    /**
     * A mutable holder, so the height can change between construction and run.
     */
    public final Ref.DoubleRef height;
    public final WritableMap payload;
    public final int surfaceId;
    public final ReactContext context;

    /**
     * A kind other than 0 here yields onBannerDismiss with no data, since payload stays null.
     */
    public BannerEventRunnable(View view, Ref.DoubleRef height, int surfaceId, ReactContext context, int kind) {
        this.kind = kind;
        this.view = view;
        this.height = height;
        this.payload = null;
        this.surfaceId = surfaceId;
        this.context = context;
    }

    public BannerEventRunnable(int surfaceId, View view, WritableMap payload, ReactContext context) {
        this.kind = 1;
        this.view = view;
        this.height = null;
        this.payload = payload;
        this.surfaceId = surfaceId;
        this.context = context;
    }

    @Override
    public void run() {
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(this.context, this.view.getId());
        // When no dispatcher is found for the view's id, nothing is sent.
        if (dispatcher == null) {
            return;
        }
        WritableMap data = this.payload;
        if (this.kind == 0) {
            data = Arguments.createMap();
            data.putDouble("height", this.height.element);
        }
        // The view's id serves as the React tag both for the dispatcher lookup and as the event's
        // target.
        dispatcher.dispatchEvent(new BannerEvent(this.surfaceId, this.view.getId(),
                this.kind == 0 ? "onHeightChanged" : "onBannerDismiss", data));
    }

    /**
     * Carries the name and data chosen in run unchanged to the dispatcher.
     */
    static final class BannerEvent extends Event<BannerEvent> {
        private final String name;
        private final WritableMap data;

        BannerEvent(int surfaceId, int viewTag, String name, WritableMap data) {
            super(surfaceId, viewTag);
            this.name = name;
            this.data = data;
        }

        @Override
        public String getEventName() {
            return this.name;
        }

        @Override
        protected WritableMap getEventData() {
            return this.data;
        }
    }
}
