/*
 * Dialog button handler that only dismisses the dialog the clicked button belongs to.
 */
package app.esign.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
