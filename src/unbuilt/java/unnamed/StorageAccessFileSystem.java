/*
 * Serves as a copy or move destination backed by a Storage Access Framework document in a React
 * Native context. open checks the target against the source and the copy options, deletes whatever
 * overwrite allows replacing, and returns a SafCopyTarget. Its flag is true only when the source
 * will be placed inside an existing target directory. moveDocument accepts such a copy target and
 * moves this object's document into the copy target's parent through DocumentsContract, returning
 * the new Uri or null. Any failure inside open is rethrown as the same object.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.facebook.react.bridge.ReactApplicationContext;

public final class StorageAccessFileSystem extends FileSystemTarget {
    public final ReactApplicationContext reactContext;
    public final SafDocument file;

    public StorageAccessFileSystem(SafDocument file, ReactApplicationContext reactContext) {
        this.file = file;
        this.reactContext = reactContext;
    }

    @Override // unnamed.FileSystemTarget
    public final ViewBindingHelper open(FileEntry source, CopyOptions options) {
        try {
            // getClass() forces a NullPointerException for a null source before any document is
            // touched.
            source.getClass();
            boolean overwrite = options.overwrite;
            String fileName = source.getFileName();
            SafDocument parent = null;
            // The name is required up front because the existing-directory path looks up a child
            // by this name.
            if (fileName == null) {
                throw new FileOperationException(StringUtils.concat("Source ", source.getUri(), " has no file name"), null);
            }
            SafDocument target = this.file;
            // Without directory mode the target document is the destination itself, so an existing
            // one must be deleted first, or the copy is refused when overwrite is off.
            if (!options.targetAsDirectory) {
                if (target.exists()) {
                    if (!overwrite) {
                        throw new TargetExistsException();
                    }
                    target.delete();
                }
                return new SafCopyTarget(options, target, false);
            }
            // A missing target in directory mode is accepted only for a directory source whose
            // target has an existing parent document; it then returns with the flag false, as in
            // the non-directory case.
            if (!target.exists()) {
                if (!source.isDirectory()) {
                    throw new InvalidTargetException();
                }
                DownloadEvent parentEvent = (DownloadEvent) target.getParent().value;
                if (parentEvent != null) {
                    Uri parentUri = parentEvent.toUri();
                    if (parentUri != null) {
                        parent = new SafDocument(parentUri, target.context);
                    }
                }
                if (parent == null || !parent.exists()) {
                    throw new InvalidTargetException();
                }
                return new SafCopyTarget(options, target, false);
            }
            // For an existing directory a same-named child is checked instead, and the flag true
            // marks this nested case.
            SafDocument existing = target.findChild(fileName);
            if (existing != null) {
                if (!overwrite) {
                    throw new TargetExistsException();
                }
                existing.delete();
            }
            return new SafCopyTarget(options, target, true);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // unnamed.FileSystemTarget
    public final Uri moveDocument(ViewBindingHelper viewBindingHelper) {
        Object result;
        viewBindingHelper.getClass();
        // Only a SafCopyTarget can be moved; any other helper, or a parent Uri missing on either
        // side, yields null.
        if (viewBindingHelper instanceof SafCopyTarget) {
            SafDocument destination = ((SafCopyTarget) viewBindingHelper).document;
            SafDocument source = this.file;
            DownloadEvent sourceParent = (DownloadEvent) source.getParent().value;
            Uri uri = null;
            if (sourceParent != null) {
                Uri sourceParentUri = sourceParent.toUri();
                if (sourceParentUri == null) {
                    return null;
                }
                DownloadEvent targetParent = (DownloadEvent) destination.getParent().value;
                if (targetParent != null) {
                    uri = targetParent.toUri();
                    if (uri == null) {
                        return null;
                    }
                    try {
                        // Any exception from the content resolver is captured as a Failure and
                        // turned into null, so a failed move returns null just like an unsupported
                        // one.
                        result = DocumentsContract.moveDocument(this.reactContext.getContentResolver(), source.uri, sourceParentUri, uri);
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    if (result instanceof Failure) {
                        result = null;
                    }
                    Uri movedUri = (Uri) result;
                    if (movedUri != null) {
                        return movedUri;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override // unnamed.FileSystemTarget
    public final FileEntry getRoot() {
        return this.file;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass through
        // unchanged; the return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
