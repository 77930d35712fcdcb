package unnamed;

/**
 * Download event that carries a failure message under UpdateEvent.DownloadError.
 */
public final class DownloadFailure extends DownloadEvent {
    public final String message;

    public DownloadFailure(String message) {
        super(10, UpdateEvent.DownloadError);
        this.message = message;
    }
}
