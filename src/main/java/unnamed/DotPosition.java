/*
 * Three stateless constants naming a position: beginning, middle, or after a dot.
 */
package unnamed;

public enum DotPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    private DotPosition() {
    }
}
