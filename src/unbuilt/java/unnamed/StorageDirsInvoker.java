package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import kotlin.Unit;

/**
 * Runs one of four storage actions chosen by kind. Kinds 0 and 1 return the app's files or cache
 * directory as a file URI string with a trailing slash. Kind 2 makes sure both directories exist
 * and returns Unit. Any other kind cancels the module's scope. Each call reads the context again
 * through module.getAppContext(), and a null context is reported or caught rather than thrown out
 * of invoke.
 */
public final class StorageDirsInvoker implements Supplier2 {
    public final int kind;
    public final StorageModule module;

    @Override
    public final Object invoke() {
        String path = null;
        StorageModule module = this.module;
        switch (this.kind) {
            case 0: {
                Object context = module.getAppContext().b().a.get();
                if (context != null) {
                    File filesDir = ((Context)context).getFilesDir();
                    path = Uri.fromFile(filesDir) + "/";
                } else {
                    // A null context is reported and the method returns null instead of a path.
                    CastErrorReporter.report("Required value was null.");
                }

                return path;
            }
            case 1: {
                Object context = module.getAppContext().b().a.get();
                if (context != null) {
                    File cacheDir = ((Context)context).getCacheDir();
                    path = Uri.fromFile(cacheDir) + "/";
                } else {
                    CastErrorReporter.report("Required value was null.");
                }

                return path;
            }
            case 2:
                try {
                    Object context = module.getAppContext().b().a.get();
                    if (context == null) {
                        // Throwing here skips both directory steps; the catch below prints the
                        // stack trace, and Unit is still returned.
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    File filesDir = ((Context)context).getFilesDir();
                    StorageModule.ensureDirectory(module, filesDir);
                    // The context is fetched a second time for the cache directory, so a null here
                    // still leaves the files directory handled.
                    Object cacheContext = module.getAppContext().b().a.get();
                    if (cacheContext == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    File cacheDir = ((Context)cacheContext).getCacheDir();
                    StorageModule.ensureDirectory(module, cacheDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return Unit.INSTANCE;
            default:
                try {
                    // cancel throws IllegalStateException when the scope holds no job; that case
                    // is only logged, and Unit is still returned.
                    ScopeUtils.cancel(module.scope, new ScopeCancelledException());
                } catch (IllegalStateException e) {
                    Log.e(StorageModuleLog.TAG, "The scope does not have a job in it");
                }

                return Unit.INSTANCE;
        }
    }

    public StorageDirsInvoker(StorageModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }
}
