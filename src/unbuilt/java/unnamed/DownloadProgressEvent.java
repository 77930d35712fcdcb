/*
 * A download event that carries a progress value, built with 10 and DownloadProgress.
 */
package unnamed;

public final class DownloadProgressEvent extends DownloadEvent {
    public final double progress;

    public DownloadProgressEvent(double progress) {
        super(10, UpdateEvent.DownloadProgress);
        this.progress = progress;
    }
}
