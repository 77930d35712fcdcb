/*
 * Resolves directories for stored books from an application Context held only weakly in
 * contextRef, so every lookup returns null once no context is set or it has been collected.
 * getStorageRoot prefers the external files directory. getBooksDir builds on that root and falls
 * back to internal storage for emulated volumes. getCacheBooksDir works from the cache directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class BookStorage {
    /**
     * Starts empty, so callers must set a context before any lookup returns a directory.
     */
    public static WeakReference contextRef = new WeakReference(null);

    public static final File getBooksDir() {
        File fileGetStorageRoot = getStorageRoot();
        WeakReference weakReference = contextRef;
        Context context2 = (Context) weakReference.get();
        File filesDir = context2 != null ? context2.getFilesDir() : null;
        // When the root is not already internal storage, an emulated volume is swapped for the
        // internal files directory, so only non-emulated external storage is kept.
        if (!ObjectUtils.areEqual(fileGetStorageRoot, filesDir)) {
            Context context = (Context) weakReference.get();
            if (context != null) {
                StorageManager storageManager = context.getSystemService(StorageManager.class);
                if (storageManager != null && fileGetStorageRoot != null) {
                    StorageVolume storageVolume = storageManager.getStorageVolume(fileGetStorageRoot);
                    if (storageVolume != null && storageVolume.isEmulated()) {
                        fileGetStorageRoot = filesDir;
                    }
                }
            }
        }
        if (fileGetStorageRoot != null) {
            // A .nomedia marker keeps media scanners out of the directory. A failure to create it
            // is only logged and does not stop the lookup.
            if (fileGetStorageRoot.isDirectory()) {
                File file = new File(fileGetStorageRoot, ".nomedia");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        Log.e("IoHelper", "file creating error", e);
                    }
                }
            }
            Context context3 = (Context) weakReference.get();
            // The root is compared again with the internal files dir and with a fresh
            // getStorageRoot. In the usual case it matches one of them and the result is
            // root/data/books; only when it matches neither is the result root/books.
            if (!fileGetStorageRoot.equals(context3 != null ? context3.getFilesDir() : null) && !fileGetStorageRoot.equals(getStorageRoot())) {
                return new File(fileGetStorageRoot, "books");
            }
            return new File(new File(fileGetStorageRoot, "data"), "books");
        }
        return null;
    }

    public static File getCacheBooksDir() {
        File cacheDir;
        Context context = (Context) contextRef.get();
        if (context == null || (cacheDir = context.getCacheDir()) == null) {
            return null;
        }
        return new File(new File(cacheDir, "data"), "books");
    }

    public static File getStorageRoot() {
        Context context;
        Context context2;
        // External storage is used only when its state is mounted and the external files dir is
        // non-null; otherwise internal storage is used.
        if (ObjectUtils.areEqual(Environment.getExternalStorageState(), "mounted") && (context2 = (Context) contextRef.get()) != null) {
            File externalFilesDir = context2.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                return externalFilesDir;
            }
        }
        if ((context = (Context) contextRef.get()) == null) {
            return null;
        }
        return context.getFilesDir();
    }
}
