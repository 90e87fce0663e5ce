/*
 * View click handler that only dismisses the dialog it was given.
 */
package app.esign.ui;

import android.app.Dialog;
import android.view.View;

public final class ViewDismissButtonListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewDismissButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
