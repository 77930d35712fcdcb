/*
 * Holds a decoded resource and answers its class, value and memory size by kind. Kind 0 is an
 * AnimatedImageDrawable, kind 1 a byte array, kind 2 any object and any other kind a Bitmap. Only
 * kind 0 needs work on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public class ResourceWrapper implements HeldResource {

   public final Object resource;
   public final int kind;

   public ResourceWrapper(byte[] resource) {
      this.kind = 1;
      ArgumentChecks.notNull(resource, "Argument must not be null");
      this.resource = resource;
   }

   /**
    * Unlike the other two constructors, this one does not check for null, and the kind must match
    * the object's type or get and getSize throw ClassCastException.
    */
   public ResourceWrapper(int kind, Object resource) {
      this.kind = kind;
      this.resource = resource;
   }

   public ResourceWrapper(Object resource) {
      this.kind = 2;
      ArgumentChecks.notNull(resource, "Argument must not be null");
      this.resource = resource;
   }

   @Override
   public final Class getResourceClass() {
      int kind = this.kind;
      Class resourceClass;
      switch(kind) {
      case 0:
         resourceClass = Drawable.class;
         break;
      case 1:
         resourceClass = byte[].class;
         break;
      case 2:
         // Kind 2 reports the stored object's run-time class rather than a fixed type.
         resourceClass = this.resource.getClass();
         break;
      default:
         resourceClass = Bitmap.class;
      }

      return resourceClass;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object value;
      switch(kind) {
      case 0:
         value = (AnimatedImageDrawable)this.resource;
         break;
      case 1:
         value = (byte[])this.resource;
         break;
      case 2:
         value = this.resource;
         break;
      default:
         value = (Bitmap)this.resource;
      }

      return value;
   }

   @Override
   public final int getSize() {
      int kind = this.kind;
      int size;
      switch(kind) {
      case 0:
         // Width times height times bytes per pixel, doubled. At 4 bytes per pixel, a 100 by 50
         // drawable counts as 100 * 50 * 4 * 2 = 40000.
         size = ((AnimatedImageDrawable)this.resource).getIntrinsicWidth();
         int factor = ((AnimatedImageDrawable)this.resource).getIntrinsicHeight();
         size = size * factor;
         factor = PascalStrings.bytesPerPixel(Bitmap.Config.ARGB_8888);
         size *= factor;
         size *= 2;
         break;
      case 1:
         byte[] bytes = (byte[])this.resource;
         size = bytes.length;
         break;
      case 2:
         // Kind 2 objects always count as size 1, whatever their real footprint.
         size = 1;
         break;
      default:
         size = PascalStrings.byteSizeOf((Bitmap)this.resource);
      }

      return size;
   }

   @Override
   public final void recycle() {
      // For kind 0, recycling stops the animation and clears its callbacks. Every other kind
      // returns without changes.
      switch(this.kind) {
      case 0:
         ((AnimatedImageDrawable)this.resource).stop();
         ((AnimatedImageDrawable)this.resource).clearAnimationCallbacks();
         return;
      default:
         return;
      }
   }
}
