/*
 * Implements Implementation without adding any members, so it carries only what that interface
 * defines.
 */
package unnamed;

public final class NoOpImplementation implements Implementation {}
