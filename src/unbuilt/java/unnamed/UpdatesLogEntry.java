/*
 * Immutable record of one updates log entry, with value equality, hashing and a readable text
 * form. It also serializes to JSON, where the optional fields appear only when set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpdatesLogEntry {

   public final long timestamp;
   public final String message;
   public final List stacktrace;
   public final String code;
   public final String level;
   public final Long duration;
   public final String updateId;
   public final String assetId;

   public UpdatesLogEntry(long timestamp, String message, String code, String level, Long duration, String updateId, String assetId, ArrayList stacktrace) {
      this.timestamp = timestamp;
      this.message = message;
      this.code = code;
      this.level = level;
      this.duration = duration;
      this.updateId = updateId;
      this.assetId = assetId;
      this.stacktrace = stacktrace;
   }

   public final String toJsonString() {
      try {
         Pair[] pairs = new Pair[4];
         Long timestamp = this.timestamp;
         // These four keys are always written, even when code or level is null.
         pairs[0] = new Pair("timestamp", timestamp);
         pairs[1] = new Pair("message", this.message);
         pairs[2] = new Pair("code", this.code);
         pairs[3] = new Pair("level", this.level);
         Map map = MapBuilderKt.mapOf(pairs);
         JSONObject json = new JSONObject(map);
         Long duration = this.duration;
         if(duration != null) {
            json.put("duration", duration.longValue());
         }

         String updateId = this.updateId;
         if(updateId != null) {
            json.put("updateId", updateId);
         }

         String assetId = this.assetId;
         if(assetId != null) {
            json.put("assetId", assetId);
         }

         Collection stacktrace = this.stacktrace;
         // A stacktrace is written only when it is non-null and has at least one frame, so an
         // empty list and null produce the same JSON.
         if(stacktrace != null && !stacktrace.isEmpty()) {
            json.put("stacktrace", new JSONArray(stacktrace));
         }

         return json.toString();
      } catch (Throwable thrown) {
         // Rethrows any failure, checked exceptions included, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof UpdatesLogEntry) {
            UpdatesLogEntry entry = (UpdatesLogEntry)other;
            // The message is compared directly, while the other fields go through areEqual.
            if(this.timestamp == entry.timestamp && this.message.equals(entry.message)
                  && InsetsComparator.areEqual(this.code, entry.code) && InsetsComparator.areEqual(this.level, entry.level)
                  && InsetsComparator.areEqual(this.duration, entry.duration)
                  && InsetsComparator.areEqual(this.updateId, entry.updateId)
                  && InsetsComparator.areEqual(this.assetId, entry.assetId)
                  && InsetsComparator.areEqual(this.stacktrace, entry.stacktrace)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hash = FormatUtils.combineHash(FormatUtils.combineHash(FormatUtils.combineHash(Long.hashCode(this.timestamp) * 31, 31, this.message), 31, this.code), 31, this.level);
      Long duration = this.duration;
      // Each null optional field adds 0 before the running total is multiplied by 31, so the field
      // order still affects the hash.
      int result = (hash + (duration == null ? 0 : duration.hashCode())) * 31;
      String updateId = this.updateId;
      result = (result + (updateId == null ? 0 : updateId.hashCode())) * 31;
      String assetId = this.assetId;
      result = (result + (assetId == null ? 0 : assetId.hashCode())) * 31;
      List stacktrace = this.stacktrace;
      return result + (stacktrace != null ? stacktrace.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UpdatesLogEntry(timestamp=");
      builder.append(this.timestamp);
      builder.append(", message=");
      builder.append(this.message);
      TextAppender.appendAll(builder, ", code=", this.code, ", level=", this.level);
      // Null optional fields print as "null", for example "duration=null".
      return builder.append(", duration=").append(this.duration).append(", updateId=").append(this.updateId)
            .append(", assetId=").append(this.assetId).append(", stacktrace=").append(this.stacktrace).append(")").toString();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw; the method never returns
      // normally.
      throw (T) thrown;
   }
}
