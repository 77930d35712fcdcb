/*
 * Maps SectionSortType ordinals to switch case numbers: RECOMMEND is 1 and RECENT_PARTICIPATED 2.
 * Other constants keep 0, and each write is guarded against a missing constant.
 */
package co.vellezo.offerwall.core;

// Switch table for SectionSortType constants.
public abstract class RecommendTypeMapping {
   public static final int[] $SwitchMap$co$vellezo$g$offerwall$core$SectionSortType;

   static {
      int[] table = new int[SectionSortType.values().length];
      try {
         table[SectionSortType.RECOMMEND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[SectionSortType.RECENT_PARTICIPATED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$co$vellezo$g$offerwall$core$SectionSortType = table;
   }
}
