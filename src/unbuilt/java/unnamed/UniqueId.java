package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {
   public static final AtomicLong ID_GENERATOR = new AtomicLong();
   public final long id;

   /**
    * Takes no value from the request, so the id is always 0.
    */
   public UniqueId(ImageRequest request) {
      Uri uri = request.uri;
      Map map = Collections.EMPTY_MAP;
      this(0L);
   }

   public UniqueId(long id) {
      this.id = id;
   }
}
