/*
 * Lazily builds a log message from a pa value, chosen by mode. Mode 0 formats a fixed text with
 * the value's class name, mode 1 returns c8.a and any other mode returns ff.b.
 */
package unnamed;

import app.c8;
import app.ff;
import app.pa;

public final class LogMessageSupplier4 implements Supplier2 {

  public final int mode;
  public final pa value;

  public LogMessageSupplier4(pa value, int mode) {
    this.mode = mode;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    pa value = this.value;
    switch (mode) {
      case 0:
        {
          // The text is built only when invoke runs, so nothing is formatted unless the message is
          // requested.
          return "No channel ErrorEvent mapping for request type "
              .concat(value.getClass().getName());
        }
      case 1:
        {
          return c8.a(value);
        }
      default:
        {
          return ff.b(value);
        }
    }
  }
}
