package co.vellezo.offerwall.core;

public abstract class HashUtils {
   // Adds the string's hash code to the running value and scales the sum.
   public static int hashCombine(String value, int initial, int multiplier) {
      return (initial + value.hashCode()) * multiplier;
   }
}
