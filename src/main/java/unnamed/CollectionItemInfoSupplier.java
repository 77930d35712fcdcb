/*
 * Wraps an accessibility collection-item description in a Supplier, so callers get the same object
 * back from get(); obtain builds one for a grid cell.
 */
package unnamed;

import androidx.core.util.Supplier;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoSupplier implements Supplier {
    public final Object value;

    public CollectionItemInfoSupplier(Object obj) {
        this.value = obj;
    }

    public static CollectionItemInfoSupplier obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // The framework factory takes heading before selected, and heading is always false here,
        // so a cell built this way is never marked as a heading.
        return new CollectionItemInfoSupplier(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override // unnamed.Supplier
    public Object get() {
        return this.value;
    }
}
