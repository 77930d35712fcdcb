/*
 * Wraps a single long id; the DataSpec constructor always sets that id to 0.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {
   /**
    * A single static AtomicLong shared by all instances, starting at zero.
    */
   public static final AtomicLong ID_GENERATOR = new AtomicLong();
   public final long id;

   public UniqueId(DataSpec request) {
      this(0L);
      Uri uri = request.uri;
      Map map = Collections.EMPTY_MAP;
   }

   public UniqueId(long id) {
      this.id = id;
   }
}
