/*
 * Pairs a name with a message supplier, and both must be non-null.
 */
package unnamed;

public final class LazyMessage {

  public final String name;
  public final kotlin.jvm.functions.Function0 message;

  public LazyMessage(String name, kotlin.jvm.functions.Function0 message) {
    // getClass throws on null, so bad input fails at construction.
    name.getClass();
    message.getClass();
    this.name = name;
    this.message = message;
  }
}
