/*
 * Snapshot of a session: a timestamp, a count stored on its own rather than taken from any list,
 * and four lists of events, spans, metrics and logs. Each list is wrapped as a read-only view, so
 * callers cannot modify it through this object, but changes made to the original list still show
 * through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionSnapshot {

   public final List events;
   public final int count;
   public final List spans;
   public final List metrics;
   public final List logs;
   public final long timestamp;

   public SessionSnapshot(long timestamp, int count, ArrayList events, List spans, List metrics, List logs) {
      this.timestamp = timestamp;
      this.count = count;
      this.events = Collections.unmodifiableList(events);
      this.spans = Collections.unmodifiableList(spans);
      this.metrics = Collections.unmodifiableList(metrics);
      this.logs = Collections.unmodifiableList(logs);
   }
}
