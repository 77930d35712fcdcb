/*
 * Each invoke builds a file URI string, ending in a slash, for one of the app's private
 * directories, picked by the type fixed at construction. The context is fetched through the
 * module's held reference on every call, so a cleared reference can make a later call fail even if
 * an earlier one worked. When the reference is empty, Checks.fail is called, and if that returns,
 * null is returned.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class DirectoryPathSupplier implements Supplier2 {
    public final int type;
    public final DirectoryModule module;

    public DirectoryPathSupplier(DirectoryModule module, int type) {
        this.type = type;
        this.module = module;
    }

    /** Type 0 gives the URI of the files directory, any other type that of the cache directory. */
    @Override
    public final Object invoke() {
        String uri = null;
        switch (this.type) {
            case 0: {
                Context context = (Context) this.module.getAppContext().getContextHolder().contextRef.get();
                if (context != null) {
                    // Adding "/" lets callers append a file name straight onto the result.
                    uri = Uri.fromFile(context.getFilesDir()) + "/";
                } else {
                    Checks.fail("Required value was null.");
                }
                return uri;
            }
            default: {
                Context context = (Context) this.module.getAppContext().getContextHolder().contextRef.get();
                if (context != null) {
                    // Same steps as the type 0 branch; only the cache directory differs.
                    uri = Uri.fromFile(context.getCacheDir()) + "/";
                } else {
                    Checks.fail("Required value was null.");
                }
                return uri;
            }
        }
    }
}
