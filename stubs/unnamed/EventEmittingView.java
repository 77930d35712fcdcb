// Stand-in for a react-native-screens view that reports a number to JS (npm only, no served
// build): its link to React's events, absent until the view is attached.
package unnamed;

public class EventEmittingView {
    private EventEmitterRef emitter;

    public EventEmitterRef getEmitter() {
        return emitter;
    }

    public void setEmitter(EventEmitterRef emitter) {
        this.emitter = emitter;
    }
}
