package otp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renreren.mahaepay_aeps.ui.otp.OtpActivity;

/** Injects OtpActivity's fields through the activity component, once. */
public final class OtpActivityInjector implements OnContextAvailableListener {
    private final OtpActivityBase activity;

    public OtpActivityInjector(OtpActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((OtpActivityEntryPoint) activity.generatedComponent()).injectOtpActivity((OtpActivity) activity);
        }
    }
}
