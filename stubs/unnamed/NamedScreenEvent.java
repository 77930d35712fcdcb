// Stand-in for react-native-screens' screen event (npm only, no served build): an event under the
// given name for the view's tag.
package unnamed;

import com.facebook.react.uimanager.events.Event;

public final class NamedScreenEvent extends Event<NamedScreenEvent> {
    public final ScreenEventType type;
    private final String name;

    public NamedScreenEvent(int surfaceId, int viewTag, ScreenEventType type, String name) {
        super(surfaceId, viewTag);
        this.type = type;
        this.name = name;
    }

    @Override
    public String getEventName() {
        return name;
    }
}
