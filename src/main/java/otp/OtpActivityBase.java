package otp;

import app.hilt.HiltActivity;

import com.renreren.mahaepay_aeps.ui.otp.OtpActivity;

/** Hilt base for OtpActivity (what @AndroidEntryPoint generates): injects its fields once. */
public abstract class OtpActivityBase extends HiltActivity {

    @Override
    protected void inject(Object component) {
        ((OtpActivityEntryPoint) component).injectOtpActivity((OtpActivity) this);
    }
}
