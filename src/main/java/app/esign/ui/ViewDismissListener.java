/*
 * View click handler that only closes the dialog it was given.
 */
package app.esign.ui;

import android.app.Dialog;
import android.view.View;

public final class ViewDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
