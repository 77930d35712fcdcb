/*
 * Data fetcher for local data, with a kind that decides the output. Kind 0 reads a File into a
 * ByteBuffer, kind 1 passes a Drawable through, and any other kind passes the raw object through.
 * Results go to a FetchCallback, and every kind reports a LOCAL origin.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ResourceFetcher implements DataSourceFetcher {

   public final Object data;
   public final int kind;

   public ResourceFetcher(Drawable data) {
      this.kind = 1;
      // Rejects a null drawable at construction rather than at load time.
      data.getClass();
      this.data = data;
   }

   public ResourceFetcher(int kind, Object data) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public final Class getDataClass() {
      int kind = this.kind;
      Class dataClass;
      switch(kind) {
      case 0:
         dataClass = ByteBuffer.class;
         break;
      case 1:
         dataClass = Drawable.class;
         break;
      default:
         // For other kinds the class comes from the stored object at run time, so a null object
         // throws here.
         dataClass = this.data.getClass();
      }

      return dataClass;
   }

   /**
    * Cleanup and cancel hold no resources and do nothing for any kind.
    */
   @Override
   public final void cleanup() {
      int kind = this.kind;
   }

   @Override
   public final void cancel() {
      int kind = this.kind;
   }

   @Override
   public final void loadData(LoadPriority priority, FetchCallback callback) {
      int kind = this.kind;
      Object data = this.data;
      switch(kind) {
      case 0:
         try {
            data = ByteBufferReader.fromFile((File)data);
            callback.onSuccess(data);
            return;
         } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for that tag. The error is passed to the callback either way.
            if(Log.isLoggable("ByteBufferFileLoader", 3)) {
               String message = "Failed to obtain ByteBuffer for file";
               Log.d("ByteBufferFileLoader", message, e);
            }

            callback.onError(e);
            return;
         }
      case 1:
         // A null priority fails here for kind 1 before the callback runs.
         priority.getClass();
         callback.onSuccess((Drawable)data);
         return;
      default:
         callback.onSuccess(data);
      }
   }

   @Override
   public final DataOrigin getDataSource() {
      int kind = this.kind;
      return DataOrigin.LOCAL;
   }
}
