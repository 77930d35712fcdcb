/*
 * Maps ParticipationFilter ordinals to switch case numbers: TESTER is 1, ALL 2, ONLY_COMPLETED 3
 * and ONLY_PARTICIPATED 4. Any constant not listed keeps slot 0.
 */
package co.vellezo.offerwall.core;

// Switch table for ParticipationFilter constants.
public abstract class ParticipationFilterMapping {
   public static final int[] $SwitchMap$co$vellezo$g$offerwall$core$ParticipationFilter;

   static {
      int[] table = new int[ParticipationFilter.values().length];
      // A NoSuchFieldError for a constant missing at run time is swallowed, so that slot stays 0.
      try {
         table[ParticipationFilter.TESTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ParticipationFilter.ALL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ParticipationFilter.ONLY_COMPLETED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ParticipationFilter.ONLY_PARTICIPATED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      // The field is assigned only after every entry is written, and class initialization finishes
      // before any reader sees it.
      $SwitchMap$co$vellezo$g$offerwall$core$ParticipationFilter = table;
   }
}
