// Stand-in for react-native-screens' link from a view to React's events (npm only, no served
// build): the event dispatcher, the React context and the view's tag.
package unnamed;

public final class EventEmitterRef {
    public final Object eventDispatcher;
    public final Object reactContext;
    public final int viewTag;

    public EventEmitterRef(Object eventDispatcher, Object reactContext, int viewTag) {
        this.eventDispatcher = eventDispatcher;
        this.reactContext = reactContext;
        this.viewTag = viewTag;
    }
}
