/*
 * Handles a click that applies a chosen entry. When command 29 is available on the host, it
 * rebuilds the host's parameters with a profile-specific override and with the entry's group type
 * enabled. It then records the entry's label in mode 0 and dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ConfirmDialogState owner;
    public final ActivityHolder host;
    public final Callback2 callback;
    public final EntryRef itemData;

    public ConfirmClickListener(ConfirmDialogState owner, ActivityHolder host, Callback2 callback, EntryRef itemData) {
        this.owner = owner;
        this.host = host;
        this.callback = callback;
        this.itemData = itemData;
    }

    @Override
    public final void onClick(View view) {
        HostActivity host = (HostActivity) this.host;
        // Without command 29 the click does nothing at all, and the dialog stays open.
        if (!host.isCommandAvailable(29)) {
            return;
        }
        TransactionHost transactionHost = (TransactionHost) host.getParameters();
        transactionHost.getClass();
        TransactionBuilder transaction = new TransactionBuilder(transactionHost);
        EntryRef itemData = this.itemData;
        UserProfile profile = CachedPage.of(itemData.index);
        Callback2 callback = this.callback;
        transaction.setOverride(new ProfileCallback(callback, profile));
        transaction.setTypeDisabled(itemData.entry.group.type, false);
        host.setParameters(transaction.build());
        String label = itemData.label;
        ConfirmDialogState owner = this.owner;
        switch (owner.mode) {
            case 0:
                // Only mode 0 stores the label, in slot 1 of the selection labels, and other modes
                // leave the selection untouched.
                owner.screen.selection.labels[1] = label;
                break;
            default:
                break;
        }
        owner.parent.dialog.dismiss();
    }
}
