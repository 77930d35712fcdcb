/*
 * Bridges java.util.logging to Android logcat through one shared handler instance. publish maps
 * the record's level to a logcat priority, picks a tag from a registry or from the logger name,
 * appends any stack trace, and writes the text line by line in bounded chunks. close and flush do
 * nothing because each record is written at once.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler instance = new LogcatHandler();

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        // The getClass calls act as null checks; a record without a logger name or message throws
        // NullPointerException.
        logRecord.getClass();
        CopyOnWriteArraySet copyOnWriteArraySet = LogTagRegistry.configuredLoggers;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();

        int priority;
        // Levels above INFO, SEVERE included, become 5 (Log.WARN), INFO becomes 4 (Log.INFO), and
        // anything lower becomes 3 (Log.DEBUG).
        if (logRecord.getLevel().intValue() > Level.INFO.intValue()) {
            priority = 5;
        } else if (logRecord.getLevel().intValue() == Level.INFO.intValue()) {
            priority = 4;
        } else {
            priority = 3;
        }

        // getMessage returns the raw message; record parameters are not substituted into it.
        String message = logRecord.getMessage();
        message.getClass();
        Throwable thrown = logRecord.getThrown();
        String tag = (String) LogTagRegistry.knownLoggers.get(loggerName);
        if (tag == null) {
            // Unregistered loggers get a tag cut from their name to 23 characters, the tag length
            // limit on older Android releases.
            tag = TextUtils2.take(23, loggerName);
        }

        // Nothing is formatted or written when logcat filters out this tag and priority.
        if (Log.isLoggable(tag, priority)) {
            if (thrown != null) {
                message += "\n" + Log.getStackTraceString(thrown);
            }

            // Logcat truncates long entries, so emit one line at a time in chunks of at most 4000 chars
            int length = message.length();
            int offset = 0;
            while (offset < length) {
                // A result of -1 means no newline remains, so the current line runs to the end of
                // the message.
                int newlineIndex = TextUtils2.indexOf(message, '\n', offset, 4);
                if (newlineIndex == -1) {
                    newlineIndex = length;
                }
                while (true) {
                    // Example: "ab\ncd" prints "ab" and then "cd"; a 9000-char line prints chars
                    // 0–4000, 4000–8000 and 8000–9000.
                    int chunkEnd = Math.min(newlineIndex, offset + 4000);
                    Log.println(priority, tag, message.substring(offset, chunkEnd));
                    if (chunkEnd >= newlineIndex) {
                        // Adding 1 skips the newline itself, so it never appears at the start of
                        // the next chunk.
                        offset = chunkEnd + 1;
                        break;
                    }
                    offset = chunkEnd;
                }
            }
        }
    }
}
