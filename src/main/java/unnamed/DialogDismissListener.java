/*
 * Forwards a dismiss event to the DialogFragment it was built with, calling the fragment's
 * onDismiss with the fragment's own current dialog rather than the interface passed in; when
 * getDialog returns null nothing is forwarded.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DialogFragment dialogFragment;

    public DialogDismissListener(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogFragment dialogFragment = this.dialogFragment;
        Dialog mDialog = dialogFragment.getDialog();

        if (mDialog != null) {
            dialogFragment.onDismiss(mDialog);
        }
    }
}
