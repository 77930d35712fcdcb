package unnamed;

/** The event an EventListener receives (written from EventListener, which calls no member of it). */
public interface ListenerEvent {
}
