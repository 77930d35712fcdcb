/*
 * Holds a keyed, labelled record with a timestamp, a start and end time and a persistent flag,
 * plus a mutable processed flag that starts false.
 */
package unnamed;

public final class ResourceRecord {
   public final String key;
   public final String label;
   public final long timestamp;
   public boolean processed;
   public final boolean persistent;
   public final long startTime;
   public final long endTime;

   public ResourceRecord(long timestamp, long startTime, long endTime, String key, String label, boolean persistent) {
      this.key = key;
      this.label = label;
      this.timestamp = timestamp;
      this.processed = false;
      this.persistent = persistent;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   /**
    * Shorthand for records with no time range: startTime and endTime become 0 and persistent is
    * false.
    */
   public ResourceRecord(long timestamp, String key, String label) {
      this(timestamp, 0L, 0L, key, label, false);
   }
}
