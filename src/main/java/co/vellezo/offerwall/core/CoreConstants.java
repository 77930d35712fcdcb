/*
 * Declares a final class with no fields or methods of its own.
 */
package co.vellezo.offerwall.core;

public final class CoreConstants {
}
