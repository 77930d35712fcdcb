/*
 * Cache event carrying a snapshot and a nonzero reason code; equality needs both to match, and
 * toString renders the reason through ReasonFormatter.
 */
package unnamed;

public final class DataUpdatedEvent extends CacheEvent {
        public final CacheSnapshot cacheSnapshot;
        public final int reason;

        public DataUpdatedEvent(CacheSnapshot cacheSnapshot, int reason) {
            // Zero is rejected because throw null raises NullPointerException, so every instance
            // holds a nonzero reason.
            if (reason == 0)
                throw null;
            this.cacheSnapshot = cacheSnapshot;
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // equals and hashCode call the snapshot directly, so they need it non-null.
                if (other instanceof DataUpdatedEvent && cacheSnapshot.equals(((DataUpdatedEvent) other).cacheSnapshot) && reason == ((DataUpdatedEvent) other).reason)
                    return true;
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = cacheSnapshot.hashCode();
            int multiplier = 31;
            int hash = multiplier * result;
            // The reason hash comes from EnumUtils.hashOf and is added to 31 times the snapshot
            // hash.
            return EnumUtils.hashOf(reason) + hash;
        }

        @Override
        public String toString() {
            Object snapshot = cacheSnapshot;
            int reason = this.reason;
            Object reasonStr = ReasonFormatter.format(reason);
            return "DataUpdated(cacheSnapshot=" + snapshot + ", reason=" + reasonStr + ")";
        }
    }
