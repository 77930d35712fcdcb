package unnamed;

import com.jalvinor.reader.epub.core.EpubLocation;
import com.jalvinor.reader.epub.core.EpubReaderController;

/**
 * Applies the page offset found for a location that the reader is restoring, on the thread that
 * runs it (the main thread).
 */
public final class PageSelectTask implements Runnable {
    private final EpubReaderController controller;
    private final int offset;
    private final EpubLocation location;

    public PageSelectTask(EpubReaderController controller, int offset, EpubLocation location) {
        this.controller = controller;
        this.offset = offset;
        this.location = location;
    }

    @Override
    public void run() {
        this.controller.restoreLocationAtOffset(this.location, this.offset);
    }
}
