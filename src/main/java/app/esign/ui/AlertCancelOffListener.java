/*
 * Dialog button handler that stops a held AlertDialog from being cancelled by touches outside it,
 * then dismisses the dialog whose button was clicked.
 */
package app.esign.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class AlertCancelOffListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public AlertCancelOffListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.setCanceledOnTouchOutside(false);
        dialogInterface.dismiss();
    }
}
