/*
 * Event value that carries a list of logs. Two events are equal when their log lists are equal,
 * and the hash comes from the list.
 */
package app;

import java.util.ArrayList;


public final class SdkDebuggerSendLogEvent {
    public final ArrayList logs;

    public SdkDebuggerSendLogEvent(ArrayList list) {
        this.logs = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkDebuggerSendLogEvent)) {
            return false;
        }
        // ObjectUtils.areEqual compares the two lists by their contents, not by reference.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.logs, ((SdkDebuggerSendLogEvent) obj).logs);
    }

    @Override
    public final int hashCode() {
        return this.logs.hashCode();
    }

    @Override
    public final String toString() {
        return "SdkDebuggerSendLogEvent(logs=" + this.logs + ")";
    }
}
