/*
 * Empty interface declaring no methods, serving only as a type tag.
 */
package co.vellezo.offerwall.core;

public interface Syncable {
}
