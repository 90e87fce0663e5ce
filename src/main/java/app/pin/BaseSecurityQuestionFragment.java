package app.pin;

import app.hilt.HiltFragment;

/** Hilt base of the security question screen: injects it through its injector on the first attach. */
public abstract class BaseSecurityQuestionFragment extends HiltFragment {

    public BaseSecurityQuestionFragment() {
    }

    public BaseSecurityQuestionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((app.pin.PinInjector) component).inject();
    }
}
