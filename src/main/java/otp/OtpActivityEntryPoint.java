package otp;

import com.renreren.mahaepay_aeps.ui.otp.OtpActivity;

/** Implemented by the activity component: fills OtpActivity's @Inject fields. */
public interface OtpActivityEntryPoint {
    void injectOtpActivity(OtpActivity activity);
}
