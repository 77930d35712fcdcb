/*
 * Maps each AdSource ordinal to a switch case number: UNKNOWN is 1, DIRECT 2 and NETWORK 3. Any
 * other constant keeps slot 0.
 */
package co.vellezo.offerwall.core;

// Switch table for AdSource constants.
public abstract class NetworkTypeMapping {
   public static final int[] $SwitchMap$co$vellezo$g$offerwall$core$AdSource;

   static {
      int[] table = new int[AdSource.values().length];
      // Each write is guarded, so a constant missing from AdSource at run time only leaves its
      // slot at 0 and class loading still succeeds.
      try {
         table[AdSource.UNKNOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[AdSource.DIRECT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[AdSource.NETWORK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$co$vellezo$g$offerwall$core$AdSource = table;
   }
}
