/*
 * Lets the generated component inject fields into a CaptureBiometricActivity.
 */
package app.aeps.biometric;

import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricActivity;

public abstract interface CaptureBiometricInjector {
  public abstract void injectCaptureBiometric(CaptureBiometricActivity activity);
}
