/*
 * Package-private checked exception carrying no message or cause.
 */
package unnamed;

final class UnspecifiedException extends Exception {

    public UnspecifiedException() {
    }
}
