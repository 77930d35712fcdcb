/*
 * Forwards a list of tracks to an event emitter as one of three events chosen by variant: 0 for
 * audio tracks, 1 for text tracks and any other value for video tracks. Each event carries a
 * TracksEventFactory built from the player state, the list and the number 0, 1 or 2 matching the
 * case taken.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackListForwarder implements Function1 {
    public final int variant;
    public final EventEmitter eventBus;
    public final PlayerState source;

    public TrackListForwarder(EventEmitter eventBus, PlayerState source, int i) {
        this.variant = i;
        this.eventBus = eventBus;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        PlayerState source = this.source;
        EventEmitter eventBus = this.eventBus;
        // The argument must be an ArrayList or null; anything else throws ClassCastException
        // before any event is emitted.
        ArrayList tracks = (ArrayList) obj;
        switch (i) {
            case 0:
                eventBus.emit(PlayerEvent.EVENT_AUDIO_TRACKS, new TracksEventFactory(source, tracks, 0));
                return Unit.INSTANCE;
            case 1:
                eventBus.emit(PlayerEvent.EVENT_TEXT_TRACKS, new TracksEventFactory(source, tracks, 1));
                return Unit.INSTANCE;
            default:
                eventBus.emit(PlayerEvent.EVENT_VIDEO_TRACKS, new TracksEventFactory(source, tracks, 2));
                return Unit.INSTANCE;
        }
    }
}
