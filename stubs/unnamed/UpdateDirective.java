// Stand-in for expo-updates' update directive (npm only, no served build): what the server tells the app to do instead of loading a manifest.
package unnamed;

public abstract class UpdateDirective {
}
