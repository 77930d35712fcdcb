/*
 * Declares a single contract for objects that can report their size.
 */
package unnamed;

public interface Sized {
    int size();
}
