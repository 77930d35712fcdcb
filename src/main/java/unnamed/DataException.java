package unnamed;

/** Unchecked failure that MultiModuleHandler's throw helpers raise with their message. */
public class DataException extends RuntimeException {
  public DataException(String message) {
    super(message);
  }
}
