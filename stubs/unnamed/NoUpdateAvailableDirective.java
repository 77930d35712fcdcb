// Stand-in for expo-updates' "no update available" directive (npm only, no served build): nothing new to load.
package unnamed;

public final class NoUpdateAvailableDirective extends UpdateDirective {
}
