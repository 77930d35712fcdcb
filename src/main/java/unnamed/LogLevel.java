package unnamed;

/** Severity of a line that AppLogger writes. */
public enum LogLevel {
    Debug,
    Info,
    Warn,
    Error
}
