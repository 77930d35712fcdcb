/*
 * Lazily builds a log message about an event class and its payload. Mode 0 says publishing was
 * skipped because events are not allowed yet, and any other mode reports that the event fired.
 */
package unnamed;

public final class LogEventSupplier implements kotlin.jvm.functions.Function0 {

  public final int mode;
  public final Class eventClass;
  public final Object payload;

  public LogEventSupplier(Class eventClass, Object payload, int mode) {
    this.mode = mode;
    this.eventClass = eventClass;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Object payload = this.payload;
    Class eventClass = this.eventClass;
    switch (mode) {
      case 0:
        return "Not publishing event class: " + eventClass.getName() + " and message: " + payload
            + " because events are not allowed to send yet.";
      default:
        // The payload appears on its own line after the class name, and it is formatted with its
        // toString.
        return eventClass.getName() + " fired:\n" + payload;
    }
  }
}
