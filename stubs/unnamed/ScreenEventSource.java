// Stand-in for react-native-screens' view that sends screen events (npm only, no served build).
package unnamed;

public final class ScreenEventSource {
    private final EventEmitterRef eventEmitter;

    public ScreenEventSource(EventEmitterRef eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    public EventEmitterRef getEventEmitter$react_native_screens_release() {
        return eventEmitter;
    }
}
