package app.pin;

import app.hilt.HiltFragment;

/** Hilt base of OTPPinFragment: injects it through its injector on the first attach. */
public abstract class BaseOtpFragment extends HiltFragment {

    public BaseOtpFragment() {
    }

    public BaseOtpFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((app.pin.PinVerifyInjector) component).inject();
    }
}
