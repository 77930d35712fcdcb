// Stand-in for react-native-screens' icon result that keeps the cached icon (npm only).
package unnamed;

public final class IconResultUnchanged implements IconResult {
    public static final IconResultUnchanged INSTANCE = new IconResultUnchanged();
}
