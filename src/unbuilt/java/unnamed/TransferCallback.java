/*
 * Reports the stages of a transfer task. Implementers must handle progress, completion and errors,
 * while onStart defaults to doing nothing, and onError returns a TransferRequestTypes value chosen
 * by the implementer.
 */
package unnamed;

import java.io.IOException;

public interface TransferCallback
{
    public default void onStart(TransferTask transferTask, long bytesTransferred, long totalBytes, int attempt)
    {
    }

    public void onProgress(TransferTask transferTask, long bytesTransferred, long totalBytes);

    public void onComplete(TransferTask transferTask, long bytesTransferred, long totalBytes, boolean isCompleted);

    public TransferRequestTypes onError(TransferTask transferTask, long bytesTransferred, long totalBytes, IOException error, int attempt);
}
