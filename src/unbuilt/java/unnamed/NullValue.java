/*
 * Represents a script null value with fixed conversions: false as a boolean, 0.0 as a number and
 * the text null as a string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements JsValue {
    @Override
    public boolean equals(Object other) {
        // Any two NullValue instances are equal, which matches the constant hashCode of 1.
        if (other == this) return true;
        return other instanceof NullValue;
    }

    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public Iterator keyIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public Double toDouble() {
        return 0.0;
    }

    @Override
    public String asString() {
        return "null";
    }

    @Override
    public JsValue invokeMethod(
            String methodName,
            JsContext context,
            ArrayList arguments
    ) {
        // Calling a method named foo on this value throws IllegalStateException with the message
        // null has no function foo.
        throw new IllegalStateException("null has no function ".concat(methodName));
    }

    @Override
    public JsValue copy() {
        // A copy returns the shared JsValue.NULL instance, not this object.
        return JsValue.NULL;
    }
}
