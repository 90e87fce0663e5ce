/*
 * Click handler for a choice dialog: it unchecks both given radio buttons, reports option 1 to the
 * iris authentication activity, and then closes the dialog.
 */
package app.esign.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.nsdl.egov.esignaar.IrisAuthenticationActivity;

public final class IrisSelectFirstListener implements View.OnClickListener {
    public final IrisAuthenticationActivity activity;

    public final RadioButton firstRadio;

    public final Dialog dialog;

    public final RadioButton secondRadio;

    public IrisSelectFirstListener(IrisAuthenticationActivity activity, RadioButton firstRadio, RadioButton secondRadio, Dialog dialog) {
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        // Option 1 is what sets this handler apart from its sibling handlers in the same package,
        // which pass 2 and 3 to the same activity method.
        activity.onOptionSelected(1);
        dialog.dismiss();
    }
}
