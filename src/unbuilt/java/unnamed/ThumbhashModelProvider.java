/*
 * Holds a non-null Uri and builds a new ThumbhashModel for it on each createModel call. Equality,
 * hashing and toString all depend on the uri alone.
 */
package unnamed;

import android.net.Uri;

public final class ThumbhashModelProvider implements ModelProvider {
   public final Uri uri;

   public ThumbhashModelProvider(Uri uri) {
      // getClass rejects a null uri with NullPointerException, which lets hashCode call
      // uri.hashCode without a null check.
      uri.getClass();
      this.uri = uri;
   }

   @Override
   public final Object createModel() {
      return new ThumbhashModel(this.uri);
   }

   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof ThumbhashModelProvider) {
            ThumbhashModelProvider that = (ThumbhashModelProvider)other;
            if (EqualityUtils.areEqual(this.uri, that.uri)) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public final int hashCode() {
      return this.uri.hashCode();
   }

   public final String toString() {
      return StringConcat.join("ThumbhashModelProvider(uri=", this.uri, ")");
   }
}
