/*
 * Holds one IndexedRef, built at class load from RefSources.DEFAULT and 11.
 */
package unnamed;

public final class SharedHolder {

   public static final IndexedRef instance;

   static {
      RefSource source = RefSources.DEFAULT;
      IndexedRef ref = new IndexedRef(source, 11);
      instance = ref;
   }
}
