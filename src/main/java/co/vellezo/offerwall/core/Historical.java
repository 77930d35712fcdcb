/*
 * Empty marker interface with no methods; PubAdHistoryCache implements it.
 */
package co.vellezo.offerwall.core;

public interface Historical {
}
