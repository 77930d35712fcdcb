/*
 * Gathers the default primary and secondary providers as shared static constants.
 */
package unnamed;

public abstract class DefaultValues {
      public static final PrimaryProvider PRIMARY = PrimaryProvider.DEFAULT;
      public static final SecondaryProvider SECONDARY = SecondaryProvider.DEFAULT;
}
