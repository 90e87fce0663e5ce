package app.aeps.biometric;

import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricActivity;

/**
 * Registered by the activity's constructor. The injected flag means injection runs only once,
 * however often onContextAvailable() is called.
 */
public final class InjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltCaptureBiometricActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltCaptureBiometricActivity activity = this.activity;
        if (activity.injected == false) {
            activity.injected = true;
            ((CaptureBiometricInjector) activity.generatedComponent()).injectCaptureBiometric((CaptureBiometricActivity) activity);
        }
    }

    public InjectionCallback(HiltCaptureBiometricActivity hiltCaptureBiometricActivity) {
        this.activity = hiltCaptureBiometricActivity;
    }
}
