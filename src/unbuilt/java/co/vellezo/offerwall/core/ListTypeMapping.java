/*
 * Maps ListType ordinals to switch case numbers in four guarded writes: slot 0 gets 1, then FEED
 * 2, LIST 3 and STATUS 4. A later write to the same slot replaces an earlier one.
 */
package co.vellezo.offerwall.core;

// Switch table for ListType constants.
public abstract class ListTypeMapping {
   public static final int[] $SwitchMap$co$vellezo$g$offerwall$core$ListType;

   static {
      int[] table = new int[ListType.values().length];
      try {
         // Writes 1 into slot 0 directly rather than by ordinal; reading FEED first only makes
         // this write skip when FEED is absent.
         ListType type = ListType.FEED;
         table[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ListType.FEED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ListType.LIST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ListType.STATUS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$co$vellezo$g$offerwall$core$ListType = table;
   }
}
