/*
 * Holds one shared Logger3 for verification logging, created once when the class loads.
 */
package unnamed;

public abstract class VerificationUtils {

    public static final Logger3 logger = new Logger3("PhoneskyVerificationUtils", 3);
}
