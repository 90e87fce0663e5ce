/*
 * Injection method the generated activity component exposes for VerifyPINActivity.
 */
package app.inject.pin;

import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity;

public interface VerifyPinEntryPoint {
    void injectVerifyPin(VerifyPINActivity activity);
}
