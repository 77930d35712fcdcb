/*
 * Maps each FeedType ordinal to a switch case number: UNKNOWN is 1, FEED 2 and LIST 3. Unlisted
 * constants keep 0.
 */
package co.vellezo.offerwall.core;

// Switch table for FeedType constants.
public abstract class FeedTypeMapping {
   public static final int[] $SwitchMap$co$vellezo$g$offerwall$core$FeedType;

   static {
      int[] table = new int[FeedType.values().length];
      // Guarding each write lets a constant that is absent at run time leave its slot at 0 without
      // failing class load.
      try {
         table[FeedType.UNKNOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[FeedType.FEED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[FeedType.LIST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$co$vellezo$g$offerwall$core$FeedType = table;
   }
}
