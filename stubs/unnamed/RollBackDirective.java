// Stand-in for expo-updates' roll-back directive (npm only, no served build): go back to the embedded update.
package unnamed;

public final class RollBackDirective extends UpdateDirective {
}
