/*
 * Enumerates the stages of an update flow: startup, checking, downloading with progress and
 * outcome, and restart.
 */
package unnamed;

public enum UpdateEvent {
    StartStartup,
    EndStartup,
    Check,
    CheckCompleteUnavailable,
    CheckCompleteAvailable,
    CheckError,
    Download,
    DownloadProgress,
    DownloadCompleteUnavailable,
    DownloadCompleteWithUpdate,
    DownloadCompleteWithRollback,
    DownloadError,
    Restart,
}
