/*
 * Mutable pair of position and length, tagged by a fixed kind. It can take its values from a
 * RecyclerView item view's left and top, and turn the length into a flag value.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpan {

   public final int kind;

   public static final ItemSpan EMPTY = new ItemSpan(0, 0, 0);
   public int position;
   public int length;

   /**
    * The flags argument is never read. Position and length end up 0 for every kind, because kind 5
    * sets them to 0 and the other kinds keep the int defaults.
    */
   public ItemSpan(int kind, byte flags) {
      this.kind = kind;
      switch(this.kind) {
      case 5:
         this.position = 0;
         this.length = 0;
      default:
      }
   }

   public ItemSpan(int position, int length, int kind) {
      this.kind = kind;
      this.position = position;
      this.length = length;
   }

   /**
    * Fixes kind at 8 and position at 2, so only the length varies.
    */
   public ItemSpan(int length) {
      this.kind = 8;
      this.position = 2;
      this.length = length;
   }

   /**
    * Looks up the flag value keyed by length. Only the six listed lengths give a nonzero result;
    * for example, a length of 5 yields 11, and a length of 3 yields 0.
    */
   public int getDirectionFlags() {
      int directionalFlags;
      switch(this.length) {
      case 2:
         directionalFlags = 10;
         break;
      case 5:
         directionalFlags = 11;
         break;
      case 22:
         directionalFlags = 1073741824;
         break;
      case 23:
         directionalFlags = 15;
         break;
      case 29:
         directionalFlags = 12;
         break;
      case 42:
         directionalFlags = 16;
         break;
      default:
         directionalFlags = 0;
      }

      return directionalFlags;
   }

   /**
    * Overwrites position with the item view's left edge and length with its top edge. The right
    * and bottom values are read but not stored.
    */
   public void captureBounds(RecyclerView.ViewHolder holder) {
      View itemView = holder.itemView;
      this.position = itemView.getLeft();
      this.length = itemView.getTop();
      itemView.getRight();
      itemView.getBottom();
   }

   /**
    * Only kind 0 prints its fields, for example "ItemSpan[position = 3, length = 7]". Other kinds
    * fall back to Object's class-and-hash form.
    */
   @Override
   public String toString() {
      switch(this.kind) {
      case 0:
         StringBuilder builder = new StringBuilder().append(ItemSpan.class.getSimpleName()).append("[position = ")
               .append(this.position).append(", length = ");
         return builder.append(this.length).append("]").toString();
      default:
         return super.toString();
      }
   }
}
