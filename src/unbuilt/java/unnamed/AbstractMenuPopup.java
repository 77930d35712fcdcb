/*
 * Base for menu popups shown as lists. It supplies fixed answers for presenter methods, routes
 * list item clicks back to the menu, and offers measureContentWidth to size a popup from its
 * items. Subclasses implement the setters for anchor, gravity, offsets, icon display, title and
 * dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class AbstractMenuPopup implements MenuPresenter, ShowableListMenu, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public static int measureContentWidth(ListAdapter adapter, Context context, int parentWidthLimit) {
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        FrameLayout measureParent = null;
        // Mode 0 is unspecified, so each item measures at its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A view is reused only for rows of the same view type. A type change drops it, so the
            // adapter creates a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            // One FrameLayout is created lazily and shared as the parent for every item. An empty
            // adapter never creates it.
            if (measureParent == null) {
                measureParent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Stops early once any item reaches the limit: with limit 300, an item of 320 returns
            // 300 without measuring the rest. An empty adapter returns 0.
            if (itemWidth >= parentWidthLimit) {
                return parentWidthLimit;
            }
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandItemActionView(SubMenuBuilder menuItem) {
        return false;
    }

    @Override
    public final void initMenuAdapter(Context context, MenuBuilder menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // Header or footer rows wrap the menu adapter in HeaderViewListAdapter, so it is unwrapped
        // to reach the menu, while the item is still taken from the outer adapter by position.
        MenuAdapter menuAdapter = listAdapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuAdapter) listAdapter;
        // CascadingPopup instances pass flag 4 to performItemAction, and all others pass 0.
        menuAdapter.menu.performItemAction((MenuItem) listAdapter.getItem(position), this, (this instanceof CascadingPopup) ? 4 : 0);
    }

    public abstract void setMenuAdapter(MenuBuilder adapter);

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);
}
