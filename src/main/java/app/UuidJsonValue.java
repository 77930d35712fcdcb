/*
 * Wraps a UUID for JSON output, caching its string form at construction so forJsonPut and toString
 * return it without reformatting; equality and hashing use the UUID itself.
 */
package app;

import java.util.Objects;
import java.util.UUID;

import com.braze.models.IPutIntoJson;

public final class UuidJsonValue implements IPutIntoJson {
    public final UUID uuid;
    public final String uuidString;

    public UuidJsonValue(UUID uuid) {
        this.uuid = uuid;
        // Computed once here; a null uuid makes this call throw before either field is usable.
        String uuid2 = uuid.toString();
        Objects.requireNonNull(uuid2);
        this.uuidString = uuid2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UuidJsonValue)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, ((UuidJsonValue) obj).uuid);
    }

    @Override
    public final Object forJsonPut() {
        return this.uuidString;
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode();
    }

    public final String toString() {
        return this.uuidString;
    }
}
