package unnamed;

/** The lightweight observer an ObserverRegistry holds (written from ObserverRegistry, which calls no member of it). */
public interface Observer {
}
