/*
 * Records a dropdown dismissal on the shared DropDownController. It marks the popup dirty, stamps
 * the dismissal time from the uptime clock, which does not advance in deep sleep, and marks the
 * dropdown as not showing.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropDownController controller;

    public AutoCompleteDismissListener(DropDownController dropDownController) {
        this.controller = dropDownController;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropDownController dropDownController = this.controller;
        dropDownController.popupDirty = true;
        dropDownController.popupActivatedAt = SystemClock.uptimeMillis();
        dropDownController.setDropDownShowing(false);
    }
}
