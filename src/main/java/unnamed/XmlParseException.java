/*
 * Checked exception naming the file path that failed to parse and wrapping the cause.
 */
package unnamed;

import java.io.File;

public class XmlParseException extends Exception {
    public XmlParseException(File file, Exception cause) {
        super("Failed to parse xml: " + file.getPath(), cause);
    }
}
