/*
 * IOException for load failures, carrying a mutable recoverable flag that starts false and is set
 * by neither constructor.
 */
package unnamed;

import java.io.IOException;

public class LoadException extends IOException {
	public boolean recoverable;

	public LoadException(String str) {
		super(str);
	}

	public LoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
