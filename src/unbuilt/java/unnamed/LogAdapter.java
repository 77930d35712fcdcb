/*
 * Forwards parser error, warning and info messages to an Apache Commons Logging Log and exposes
 * that log's own error and warn level checks.
 */
package unnamed;

import org.apache.commons.logging.Log;

public final class LogAdapter implements ErrorLogger {
    public final Log log;


    public LogAdapter(Log log) {
        this.log = log;
    }

    @Override
    public final void logSequentialParseInfo() {
        // Logs a fixed info message and takes no arguments.
        this.log.info("Full sequential parse clearing all tags from cache. Consider calling Source.fullSequentialParse() manually immediately after construction of Source.");
    }

    @Override
    public final boolean isErrorEnabled() {
        return this.log.isErrorEnabled();
    }

    @Override
    public final void logError(String str) {
        this.log.error(str);
    }

    @Override
    public final boolean isWarnEnabled() {
        return this.log.isWarnEnabled();
    }

    @Override
    public final void logWarning(String str) {
        this.log.warn(str);
    }
}
