/*
 * Sets a flag once, at class load: true when the runtime reports "The Android Project" as its
 * specification vendor.
 */
package unnamed;

public abstract class PlatformUtil {
    public static final boolean IS_AOSP = "The Android Project".equals(System.getProperty("java.specification.vendor"));
}
