/*
 * Bolts continuation bound to one ReactHostImpl. When the prior task finishes, it passes the host
 * and the task to one of three static ReactHostImpl methods chosen by variant: d for 0, e for 1
 * and U for any other value. It returns that method's result.
 */
package unnamed;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.internal.bolts.Continuation;
import com.facebook.react.runtime.internal.bolts.Task;

public final class ReactHostContinuation implements Continuation {
    public final int variant;
    public final ReactHostImpl host;

    public ReactHostContinuation(ReactHostImpl reactHostImpl, int i) {
        this.variant = i;
        this.host = reactHostImpl;
    }

    @Override // com.facebook.react.runtime.internal.bolts.Continuation
    public final Object then(Task task) {
        int i = this.variant;
        ReactHostImpl reactHostImpl = this.host;
        switch (i) {
            case 0:
                return ReactHostImpl.d(reactHostImpl, task);
            case 1:
                return ReactHostImpl.e(reactHostImpl, task);
            default:
                return ReactHostImpl.U(reactHostImpl, task);
        }
    }
}
