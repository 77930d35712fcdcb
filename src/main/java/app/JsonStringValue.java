/*
 * Wraps one string so it can be put into JSON as itself: forJsonPut and toString both return the
 * held string unchanged, and equality and hashing compare that string alone.
 */
package app;

import com.braze.models.IPutIntoJson;

public final class JsonStringValue implements IPutIntoJson {
    public final String value;

    public JsonStringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonStringValue)) {
            return false;
        }
        JsonStringValue jsonStringValue = (JsonStringValue) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, jsonStringValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object forJsonPut() {
        // The bare string is handed back, so it lands in the JSON as a plain string value rather
        // than a nested object.
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
