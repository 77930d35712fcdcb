/*
 * Lists a MenuModel's entries while leaving out the menu's current item, by shifting positions
 * past its slot. updateIndex finds that item's slot by identity in the full item list and stores
 * it in itemIndex. getCount and getItem read that slot. notifyDataSetChanged recomputes it before
 * notifying observers, so counts and positions agree. getView inflates or reuses a row, enables a
 * group divider where the group id changes, and binds the entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

/**
 * Adapter listing the entries of a menu, leaving out the menu's current item.
 */
public final class MenuAdapter extends BaseAdapter {

  /**
   * When true, entries come from menu.items after updateItems; when false, they come from
   * getVisibleItems.
   */
  public final boolean includeHidden;

  /** The base menu. */
  public final MenuModel menu;
  /** Layout inflater for instantiating the views. */
  public final LayoutInflater inflater;

  /** Resource id of the layout for the items. */
  public final int itemLayoutRes;

  /**
   * Slot of the current item in menu.items, or -1 when there is no current item or it isn't found.
   */
  public int itemIndex = -1;

  /** Whether icons are always drawn on the item views. */
  public boolean forceShowIcons;

  public MenuAdapter(MenuModel menu, LayoutInflater inflater, boolean includeHidden, int itemLayoutRes) {
    this.includeHidden = includeHidden;
    this.inflater = inflater;
    this.menu = menu;
    this.itemLayoutRes = itemLayoutRes;
    updateIndex();
  }

  public void updateIndex() {
    MenuEntry curItem = menu.currentItem;
    if (curItem != null) {
      menu.updateItems();
      ArrayList<MenuEntry> items = menu.items;
      int size = items.size();
      for (int i = 0; i < size; i++) {
        MenuEntry item = items.get(i);
        if (item == curItem) {
          itemIndex = i;
          return;
        }
      }
    }
    itemIndex = -1;
  }

  @Override
  public MenuEntry getItem(int position) {
    ArrayList<MenuEntry> items;
    if (includeHidden) {
      menu.updateItems();
      items = menu.items;
    } else {
      items = menu.getVisibleItems();
    }
    // Positions at or past the hidden slot move up by one: with itemIndex 2, position 2 returns
    // items[3].
    if (itemIndex >= 0 && position >= itemIndex) {
      position++;
    }
    return items.get(position);
  }

  @Override
  public int getCount() {
    ArrayList<MenuEntry> items;
    if (includeHidden) {
      menu.updateItems();
      items = menu.items;
    } else {
      items = menu.getVisibleItems();
    }
    if (itemIndex < 0) {
      return items.size();
    }
    return items.size() - 1;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(itemLayoutRes, parent, false);
    }

    int groupId = getItem(position).groupId;
    // The first row compares its group id with itself, so it never gets a divider.
    int groupDividerId = ((position - 1) >= 0) ? getItem(position - 1).groupId : groupId;
    ((ListMenuItemView) convertView).setGroupDividerEnabled(
        menu.isGroupDividerEnabled() && groupId != groupDividerId);

    // The inflated row must be both a ListMenuItemView and a MenuItemHolder, or these casts throw
    // ClassCastException.
    MenuItemHolder itemView = (MenuItemHolder) convertView;
    if (forceShowIcons) {
      ((ListMenuItemView) convertView).setForceShowIcon(true);
    }
    itemView.bind(getItem(position));

    return convertView;
  }

  @Override
  public void notifyDataSetChanged() {
    updateIndex();
    super.notifyDataSetChanged();
  }
}
