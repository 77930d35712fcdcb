/*
 * Its static initializer prepares ConfigSupport, touches CachedPage.defaultState, and builds a
 * standard configuration.
 */
package unnamed;

public final class BuildConfigInitializer {
    static {
        ConfigSupport.prepare();
        PageSnapshot defaultState = CachedPage.defaultState;
        ConfigSupport.newBuilder(ConfigPresets.STANDARD).build();
    }
}
