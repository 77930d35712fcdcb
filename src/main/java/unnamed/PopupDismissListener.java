/*
 * Forwards each PopupWindow dismissal to the owning PopupHost by calling its onDismissed method.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final PopupHost owner;

   public PopupDismissListener(PopupHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss() {
      this.owner.onDismissed();
   }
}
