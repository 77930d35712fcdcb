/*
 * A logger created under a fixed tag, as VerificationUtils keeps one.
 */
package unnamed;

public final class Logger3 {
    public final String tag;
    public final int level;

    public Logger3(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
