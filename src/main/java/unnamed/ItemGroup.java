/*
 * Pairs a numeric group id with its array of Segment items, both fixed at construction.
 */
package unnamed;

public final class ItemGroup {
   public final int groupId;
   public final Segment[] items;

   public ItemGroup(int groupId, Segment[] items) {
      this.groupId = groupId;
      this.items = items;
   }
}
