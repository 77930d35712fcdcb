/*
 * Continuation object for FileDownloader.download: its fields hold the download's working values
 * (stream, response, client, call, path, URI, options, file) across suspension points, and
 * invokeSuspend re-enters the download with this object.
 */
package unnamed;

import expo.modules.filesystem.DownloadOptions;
import expo.modules.filesystem.FileSystemPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;

public final class FileDownloadContinuation extends BaseContinuation {
    public FileOutputStream output;
    public DownloadResponse response;
    public DownloadClient client;
    public DownloadCall call;
    public InputStream input;
    public String downloadPath;
    public URI uri;
    public DownloadOptions downloadOptions;
    public File file;
    public FileSystemPath fileSystemPath;
    public Object result;
    public int label;

    public FileDownloadContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label, per the Kotlin coroutine convention, marks the call as a
        // resumption while the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        // The null arguments stand unused on resumption; download reads its state from this
        // continuation's fields.
        return FileDownloader.download(null, null, null, null, null, null, this);
    }
}
