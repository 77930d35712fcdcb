/*
 * Holds one int constant, NONE, set to zero when the class loads.
 */
package unnamed;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        Constants.class.getClassLoader();
    }
}
