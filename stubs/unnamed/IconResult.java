// Stand-in for react-native-screens' result of loading a toolbar item's icon (npm only, no served
// build): unchanged, or loaded with a drawable.
package unnamed;

public interface IconResult {
}
