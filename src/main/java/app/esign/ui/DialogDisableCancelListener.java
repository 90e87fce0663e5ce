/*
 * Dialog button handler that turns off outside-touch cancelling on a held AlertDialog, then
 * dismisses the dialog that sent the click.
 */
package app.esign.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogDisableCancelListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DialogDisableCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.setCanceledOnTouchOutside(false);
        dialogInterface.dismiss();
    }
}
