/*
 * Click handler for a dialog with a single radio button: it unchecks that button, reports option 3
 * to the iris authentication activity, and closes the dialog.
 */
package app.esign.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.nsdl.egov.esignaar.IrisAuthenticationActivity;

public final class IrisSingleChoiceThirdListener implements View.OnClickListener {
    public final IrisAuthenticationActivity activity;

    public final RadioButton radio;

    public final Dialog dialog;

    public IrisSingleChoiceThirdListener(IrisAuthenticationActivity activity, RadioButton radio, Dialog dialog) {
        this.activity = activity;
        this.radio = radio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        radio.setChecked(false);
        // The dialog is dismissed only after the activity has been told which option was picked.
        activity.onOptionSelected(3);
        dialog.dismiss();
    }
}
