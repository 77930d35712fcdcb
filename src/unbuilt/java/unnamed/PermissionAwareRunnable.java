/*
 * Adapts one Runnable to two callback shapes. As a task continuation it runs the Runnable and
 * returns an already completed null result. As a permission listener it hands the result
 * arguments, together with the Runnable, to LocalNetworkPermissionUtil.
 */
package unnamed;

import com.facebook.react.devsupport.LocalNetworkPermissionUtil;
import com.facebook.react.modules.core.PermissionListener;

public final class PermissionAwareRunnable implements TaskContinuation, PermissionListener {
    public final Runnable runnable;

    public PermissionAwareRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object then(PendingTask task) {
        this.runnable.run();
        return TaskResults.completed(null);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return LocalNetworkPermissionUtil.a(this.runnable, requestCode, permissions, grantResults);
    }
}
