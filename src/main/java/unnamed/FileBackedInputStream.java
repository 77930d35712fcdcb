/*
 * Wraps a FileInputStream so reads pass straight through, while the File it was opened from stays
 * available through getFile.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;

public final class FileBackedInputStream extends FilterInputStream implements FileSource {
    public final File file;

    public FileBackedInputStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
