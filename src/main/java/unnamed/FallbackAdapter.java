/*
 * Final ValueAdapter subclass that adds nothing and inherits all its behavior.
 */
package unnamed;

public final class FallbackAdapter extends ValueAdapter {}
