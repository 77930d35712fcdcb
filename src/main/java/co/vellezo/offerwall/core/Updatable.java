/*
 * Declares an empty interface with no methods, usable as a type marker.
 */
package co.vellezo.offerwall.core;

public interface Updatable {
}
