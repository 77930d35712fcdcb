// Stand-in for react-native-screens' kind of a screen event (npm only, no served build).
package unnamed;

public final class ScreenEventType {
}
