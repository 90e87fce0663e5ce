package app.inject.pin;

import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity;

import listeners.Injector;

public final class VerifyPinInjector implements Injector {
    public final VerifyPinActivityBase activity;

    @Override
    public final void inject() {
        VerifyPinActivityBase host = this.activity;
        // The flag is set before injecting, so repeated inject() calls on the same activity inject
        // it only once.
        if (!host.injected) {
            host.injected = true;
            ((VerifyPinEntryPoint) host.generatedComponent()).injectVerifyPin((VerifyPINActivity) host);
        }
    }

    public VerifyPinInjector(VerifyPinActivityBase activity) {
        this.activity = activity;
    }
}
