/*
 * The session settings kept in a DataStore; DEFAULT is what an unreadable store falls back to.
 */
package unnamed;

public final class SessionConfig {
    public static final SessionConfig DEFAULT = new SessionConfig();
}
