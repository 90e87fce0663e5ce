/*
 * When the host's context becomes available, casts its generated component to VerifyPinEntryPoint
 * and injects the host as a VerifyPINActivity, once per activity.
 */
package app.inject.pin;

import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class VerifyPinInjector implements OnContextAvailableListener {
    public final VerifyPinActivityBase activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        VerifyPinActivityBase host = this.activity;
        if (!host.injected) {
            // Set first, so later callbacks skip injection.
            host.injected = true;
            ((VerifyPinEntryPoint) host.generatedComponent()).injectVerifyPin((VerifyPINActivity) host);
        }
    }

    public VerifyPinInjector(VerifyPinActivityBase activity) {
        this.activity = activity;
    }
}
