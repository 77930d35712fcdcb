/*
 * Supplies this fragment's dialog: a dialog placed in the dialog field is returned as is;
 * otherwise one empty AlertDialog is built on the host activity, cached in alertDialog and reused.
 * Cancellation is passed to cancelListener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CustomDialogFragment extends DialogFragment {

    public Dialog dialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public CustomDialogFragment() {}

    public CustomDialogFragment(int i) {}

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dialog != null) {
            Dialog current = this.dialog;
            return current;
        } else {
            // Reached only when no dialog was supplied; it turns off the fragment's own dialog
            // showing before returning the cached AlertDialog.
            this.setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = this.getActivity();
                // Throws NullPointerException when the fragment has no activity.
                java.util.Objects.requireNonNull(activity);

                AlertDialog created = (new AlertDialog.Builder(activity)).create();
                this.alertDialog = created;
            }

            return this.alertDialog;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            DialogInterface.OnCancelListener listener = this.cancelListener;
            listener.onCancel(dialog);
        }
    }
}
