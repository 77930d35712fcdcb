// Stand-in for a react-native-screens event (npm only, no served build): a number that changed
// on the view with this tag.
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class ValueChangeEvent extends Event<ValueChangeEvent> {
    private final int value;

    public ValueChangeEvent(int surfaceId, int viewTag, int value) {
        super(surfaceId, viewTag);
        this.value = value;
    }

    @Override
    public String getEventName() {
        return "topValueChange";
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap data = Arguments.createMap();
        data.putInt("value", value);
        return data;
    }
}
