/*
 * Contract for a blocking load that can fail with IOException, plus a way to cancel it.
 */
package unnamed;

import java.io.IOException;

public interface TransferTask {
    void load() throws IOException;

    void cancelLoad();
}
