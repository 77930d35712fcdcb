/*
 * Declares an empty final class that holds no members at all.
 */
package co.vellezo.offerwall.base;

public final class Reserved {
}
