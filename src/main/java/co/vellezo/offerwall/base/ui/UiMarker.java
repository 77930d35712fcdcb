/*
 * Declares an empty final class that has no fields or methods.
 */
package co.vellezo.offerwall.base.ui;

public final class UiMarker {
}
