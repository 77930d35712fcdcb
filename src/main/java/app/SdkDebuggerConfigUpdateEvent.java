/*
 * Immutable event that carries one d1 value in debugConfig; two events are equal exactly when
 * their held values are equal, and both the hash and the printed form come from that value.
 */
package app;

import com.braze.managers.d1;

public final class SdkDebuggerConfigUpdateEvent {
    public final d1 debugConfig;

    public SdkDebuggerConfigUpdateEvent(d1 debugConfig) {
        this.debugConfig = debugConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkDebuggerConfigUpdateEvent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.debugConfig, ((SdkDebuggerConfigUpdateEvent) obj).debugConfig);
    }

    @Override
    public final int hashCode() {
        // Hash follows the held value, so equal events hash alike as equals requires.
        return this.debugConfig.hashCode();
    }

    public final String toString() {
        // Printed as SdkDebuggerConfigUpdateEvent(debugConfig=...) using the held value's own
        // toString.
        StringBuilder sb = new StringBuilder("SdkDebuggerConfigUpdateEvent(debugConfig=");
        sb.append(this.debugConfig);
        sb.append(')');
        return sb.toString();
    }
}
