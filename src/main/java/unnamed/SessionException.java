/*
 * Checked exception that carries only a message and has no cause.
 */
package unnamed;

class SessionException extends Exception {

  public SessionException(String message) {
    super(message);
  }
}
