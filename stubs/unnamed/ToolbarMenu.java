// Stand-in for react-native-screens' toolbar menu (npm only, no served build): its items, each a
// key with an icon.
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class ToolbarMenu {
    public final List items;

    public ToolbarMenu(List items) {
        this.items = items;
    }

    public static final class Item {
        public final String key;
        public final Drawable icon;

        public Item(String key, Drawable icon) {
            this.key = key;
            this.icon = icon;
        }
    }

    /** The items with this key's icon set; the same list when no icon changes. */
    public static List withItemIcon(List items, String key, Drawable icon) {
        List result = new ArrayList(items.size());
        boolean changed = false;
        for (Object o : items) {
            Item item = (Item) o;
            if (item.key.equals(key) && item.icon != icon) {
                item = new Item(key, icon);
                changed = true;
            }
            result.add(item);
        }
        return changed ? result : items;
    }

    public static ToolbarMenu copyWithItems(ToolbarMenu menu, List items) {
        return new ToolbarMenu(items);
    }
}
