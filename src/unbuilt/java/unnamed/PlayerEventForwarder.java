/*
 * Kotlin function object that turns one player callback value into an event on a
 * PlayerEventEmitter. The eventType, fixed at construction, selects the cast, the writer and the
 * event name. Each case casts the argument, wraps it in a writer tagged with a small code, emits
 * it and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerEventForwarder implements Function1 {
  public final PlayerEventEmitter emitter;
  public final int eventType;

  public PlayerEventForwarder(PlayerEventEmitter emitter, int eventType) {
    this.eventType = eventType;
    this.emitter = emitter;
  }

  @Override
  public final Object invoke(Object value) {
    int type = this.eventType;
    PlayerEventEmitter emitter = this.emitter;

    switch (type) {
      case 0: {
        // Unboxing a null Float throws NullPointerException, and a value of another type throws
        // ClassCastException.
        float rate = (Float) value;
        FloatEventWriter rateEvent = new FloatEventWriter(rate, 0);
        emitter.emit(PlayerEvent.EVENT_PLAYBACK_RATE_CHANGE, rateEvent);
        return Unit.INSTANCE;
      }
      case 1: {
        float volume = (Float) value;
        FloatEventWriter volumeEvent = new FloatEventWriter(volume, 1);
        emitter.emit(PlayerEvent.EVENT_VOLUME_CHANGE, volumeEvent);
        return Unit.INSTANCE;
      }
      case 2: {
        String subtitle = (String) value;
        // getClass() forces a NullPointerException on a null subtitle before anything is emitted.
        subtitle.getClass();
        StringEventWriter subtitleEvent = new StringEventWriter(subtitle, 23);
        emitter.emit(PlayerEvent.EVENT_TEXT_TRACK_DATA_CHANGED, subtitleEvent);
        return Unit.INSTANCE;
      }
      case 3: {
        boolean pip = (Boolean) value;
        BooleanEventWriter pipEvent = new BooleanEventWriter(pip, 0);
        emitter.emit(PlayerEvent.EVENT_PICTURE_IN_PICTURE_STATUS_CHANGED, pipEvent);
        return Unit.INSTANCE;
      }
      case 4: {
        boolean buffering = (Boolean) value;
        BooleanEventWriter bufferEvent = new BooleanEventWriter(buffering, 1);
        emitter.emit(PlayerEvent.EVENT_BUFFER, bufferEvent);
        return Unit.INSTANCE;
      }
      case 5: {
        boolean visible = (Boolean) value;
        BooleanEventWriter controlsEvent = new BooleanEventWriter(visible, 3);
        emitter.emit(PlayerEvent.EVENT_CONTROLS_VISIBILITY_CHANGE, controlsEvent);
        return Unit.INSTANCE;
      }
      case 6: {
        ArrayList metadata = (ArrayList) value;
        metadata.getClass();
        // An empty metadata list emits no event at all; a null list has already failed on
        // getClass().
        if (metadata.size() == 0) {
          return Unit.INSTANCE;
        } else {
          ReactLambda eventMap = new ReactLambda(14, metadata);
          emitter.emit(PlayerEvent.EVENT_TIMED_METADATA, eventMap);
          return Unit.INSTANCE;
        }
      }
      // Covers eventType 7 and any other unmatched value, treating the argument as an audio-focus
      // boolean.
      default: {
        boolean focus = (Boolean) value;
        BooleanEventWriter focusEvent = new BooleanEventWriter(focus, 2);
        emitter.emit(PlayerEvent.EVENT_AUDIO_FOCUS_CHANGE, focusEvent);
        return Unit.INSTANCE;
      }
    }
  }
}
