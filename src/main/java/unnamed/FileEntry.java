/*
 * A file-system entry, a plain file or a directory, as the copy and move targets see it.
 */
package unnamed;

public interface FileEntry {
    boolean isFile();
}
