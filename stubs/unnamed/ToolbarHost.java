// Stand-in for react-native-screens' toolbar of a screen (npm only, no served build): its menu, the
// icons loaded for the menu's items, and the menu last applied.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ToolbarHost {
    public Map iconCache = Collections.emptyMap();
    public boolean isUpdatingMenu;
    private ToolbarMenu toolbarMenu;
    public ToolbarMenu appliedMenu;

    public ToolbarMenu getToolbarMenu() {
        return toolbarMenu;
    }

    public void setToolbarMenu$react_native_screens_release(ToolbarMenu menu) {
        this.toolbarMenu = menu;
    }

    public void applyToolbarMenu() {
        this.appliedMenu = this.toolbarMenu;
    }
}
