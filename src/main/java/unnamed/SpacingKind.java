/*
 * Two spacing kinds, padding and margin, as enum constants.
 */
package unnamed;

public enum SpacingKind {
    PADDING, MARGIN
}
