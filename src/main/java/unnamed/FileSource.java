package unnamed;

import java.io.File;

/** A stream that reports the file it reads. */
public interface FileSource {
    File getFile();
}
