// Stand-in for react-native-screens' screen stack (npm only, no served build): the screens it keeps
// while they are dismissed.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ScreenStackState {
    public final Set retained = new HashSet();
}
