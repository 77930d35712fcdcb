/*
 * Carries a new header height to React Native as an event named topHeaderHeightChange for the
 * given surface and view tag. The payload map holds the height as a double under the key
 * headerHeight.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class HeaderHeightChangeEvent extends Event {
    public final double height;

    public HeaderHeightChangeEvent(double height, int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
        this.height = height;
    }

    /**
     * The height is cut to an int and then narrowed to a short, so 56.2 and 56.9 share key 56, and
     * 70000 wraps to 4464.
     */
    public final short getCoalescingKey() {
        return (short)((int)this.height);
    }

    public final WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putDouble("headerHeight", this.height);
        return eventData;
    }

    public final String getEventName() {
        return "topHeaderHeightChange";
    }
}
